/*
 * Checks that settings written to the settings file shape the next launched game, and pins the
 * exact text of the settings line. That line holds key=value entries, each ended by '#', whether
 * ConfigDatei writes them on a running MainActivity or SaveLoad writes them directly. SaveLoad
 * also writes a literal backslash-n mark that getSuchText does not return.
 */
package de.garrotix.NumberMastermind_garrotix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SaveLoad files = new SaveLoad(context);

    /**
     * The settings file's first line, as SaveLoad loads it.
     */
    private String line() {
        return files.load(MainActivity.FILENAME);
    }

    @Test
    public void settingsShapeTheNextGame() {
        GameScreen.setting("Number_of_fields", "6");
        GameScreen.setting("Number_of_trials", "5");
        GameScreen.setting("Number_of_digits", "9");
        GameScreen screen = GameScreen.launch();
        // Rows 4 down to 1 of five trials: five filled cells leave score box column 6 empty, and
        // the sixth fills it; the fifth row, row 0, ends the game, and its message lists six
        // digits from 0 to 8.
        for (int row = 4; row > 0; row--) {
            screen.play(0, 0, 0, 0, 0);
            assertFalse(screen.marked(screen.cell(6, row)));
            screen.play(0, 0, 0, 0, 0, 0);
            assertTrue(screen.marked(screen.cell(6, row)));
        }
        assertNull(GameScreen.dialog());
        screen.play(0, 0, 0, 0, 0, 0);
        String message = shadowOf(GameScreen.dialog()).getMessage().toString();
        assertTrue(message, message.matches("(?s).*\n \n([0-8]  ){6}"));
        // Nine digits for six fields take two palette rows of 64-pixel cells below the five
        // trials: 0 to 4 above, 5 to 8 below.
        assertEquals(255, Color.alpha(screen.shown.getPixel(10 + 4 * 64 + 32, 340 + 32)));
        assertEquals(0, screen.shown.getPixel(10 + 5 * 64 + 32, 340 + 32));
        assertEquals(255, Color.alpha(screen.shown.getPixel(10 + 3 * 64 + 32, 404 + 32)));
        assertEquals(0, screen.shown.getPixel(10 + 4 * 64 + 32, 404 + 32));
    }

    @Test
    public void theSecondPaletteRowEntersTheDigitsFromIrestUp() {
        GameScreen.setting("Number_of_fields", "1");
        GameScreen.setting("Number_of_digits", "3");
        GameScreen screen = GameScreen.launch();
        screen.secret(2);
        screen.tap(screen.cell(0));
        // The first cell of the second palette row enters digit 2, which matches the secret of
        // this one-field game and wins.
        screen.tap(((RectF[][]) screen.field("rFeldZeile"))[0][1]);
        assertEquals(context.getString(R.string.txt_gratulation),
                shadowOf(GameScreen.dialog()).getTitle().toString());
    }

    @Test
    public void theSecretRepeatsDigitsOnlyWhenMehrfachnummerIsTrue() {
        GameScreen.setting("Number_of_fields", "8");
        GameScreen.setting("Number_of_digits", "8");
        // Eight fields from eight digits: with repeats off, each of the three secrets must use
        // every digit once; with them on, at least one of the three must repeat a digit.
        for (String allowed : new String[] {"false", "true"}) {
            GameScreen.setting("Mehrfachnummer", allowed);
            boolean repeated = false;
            for (int game = 0; game < 3; game++) {
                Set<Integer> digits = new HashSet<>();
                int[] secret = GameScreen.launch().secret();
                for (int field = 0; field < 8; field++) {
                    repeated |= !digits.add(secret[field]);
                }
            }
            assertEquals(allowed, allowed.equals("true"), repeated);
        }
    }

    @Test
    public void showinvertDrawsTheHighlightsInverted() {
        GameScreen.setting("showinvert", "true");
        GameScreen screen = GameScreen.launch();
        screen.tap(screen.cell(0));
        // With showinvert, the selected cell's centre and a selected digit's background are drawn
        // black.
        assertEquals(Color.BLACK, screen.centre(screen.cell(0)));
        screen.tap(screen.cell(0));
        screen.tap(screen.digit(2));
        assertEquals(Color.BLACK, screen.background(screen.digit(2)));
    }

    @Test
    public void configDateiKeepsTheSettingsLineOnTheRunningActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setSuchText("a", "1");
        activity.setSuchText("b", "2");
        activity.setSuchText("a", "3");
        // ConfigDatei replaces an entry in place, and for an unknown key it returns "empty" and
        // appends that key with the value empty.
        assertEquals("a=3#b=2#", line());
        assertEquals("empty", activity.getSuchText("c"));
        assertEquals("a=3#b=2#c=empty#", line());
        assertEquals("2", activity.getSuchText("b"));

        // After the file is emptied, the earlier entries are gone and only the newly requested key
        // is stored.
        files.save("", MainActivity.FILENAME);
        assertEquals("empty", activity.getSuchText("c"));
        assertEquals("c=empty#", line());
    }

    @Test
    public void saveLoadKeepsTheFirstLineOfAText() {
        // Only the first line is kept, and a file never saved loads as null.
        files.save("first\nsecond", "notes");
        assertEquals("first", files.load("notes"));
        assertNull(files.load("never saved"));
    }

    @Test
    public void saveLoadMarksTheLastEntryAndReadsWithoutTheMark() {
        files.setSuchText("a", "1");
        files.setSuchText("b", "2");
        // Appending b leaves a literal backslash-n before the '#' of a, which getSuchText does not
        // return.
        assertEquals("a=1\\n#b=2#", line());
        assertEquals("1", files.getSuchText("a"));
        assertEquals("2", files.getSuchText("b"));
    }

    @Test
    public void saveLoadReplacesInPlaceAppendsAndKeepsAnEntryWithoutEquals() {
        files.save("x#a=1#b=2#", MainActivity.FILENAME);
        files.setSuchText("a", "5");
        // The entry x, which has no '=', becomes x=x; a is replaced where it stands; and the last
        // entry, b, gains the mark.
        assertEquals("x=x#a=5#b=2\\n#", line());
        files.setSuchText("c", "7");
        assertEquals("x=x#a=5#b=2\\n#c=7#", line());
        assertEquals("2", files.getSuchText("b"));
    }

    @Test
    public void aMissingOrEmptyFileReadsEmptyAndStoresTheKey() {
        // A missing file and an emptied one both read "empty" and store k=empty.
        assertEquals("empty", files.getSuchText("k"));
        assertEquals("k=empty#", line());
        files.save("", MainActivity.FILENAME);
        assertEquals("empty", files.getSuchText("k"));
        assertEquals("k=empty#", line());
    }
}
