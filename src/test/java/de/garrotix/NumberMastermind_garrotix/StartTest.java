/*
 * Launches MainActivity as the system would, follows its intent to the game screen, and checks the
 * default settings it writes and the default board's geometry, pixel by pixel, at 480x800.
 */
package de.garrotix.NumberMastermind_garrotix;

import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensTheGameScreenWithTheDefaultBoard() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SpielActivity.class.getName(), intent.getComponent().getClassName());
        GameScreen screen = new GameScreen(intent);

        // Launching writes the defaults, which read back as the strings 4, 8 and 5.
        SaveLoad settings = new SaveLoad(launcher);
        assertEquals("4", settings.getSuchText("Number_of_fields"));
        assertEquals("8", settings.getSuchText("Number_of_trials"));
        assertEquals("5", settings.getSuchText("Number_of_digits"));

        // 480x800 with 8 trials and 4 fields: cells of min((800-30)/10, (480-30)/5) = 77 pixels.
        for (int row = 0; row < 8; row++) {
            // Row centre: a 10-pixel top margin plus half of a 77-pixel cell.
            int y = 10 + row * 77 + 38;
            for (int column = 0; column <= 4; column++) {
                // Grid lines at x = 10, 87, 164, 241 and 318 bound the four fields.
                assertEquals(Color.BLACK, screen.shown.getPixel(10 + column * 77, y));
            }
            // After the last field line comes a 10-pixel gap, then the score box from 328 to 405.
            assertEquals(0, screen.shown.getPixel(323, y));
            assertEquals(Color.BLACK, screen.shown.getPixel(328, y));
            assertEquals(Color.BLACK, screen.shown.getPixel(405, y));
        }
        // The palette below the board: five digits, each in its own colour.
        Set<Integer> colours = new HashSet<>();
        for (int digit = 0; digit < 5; digit++) {
            // The palette top is 10 + 8*77 + 10 = 636; its centres lie at 48 + digit*77, and the
            // sixth slot is empty.
            int colour = screen.shown.getPixel(48 + digit * 77, 636 + 38);
            assertEquals(255, Color.alpha(colour));
            assertNotEquals(Color.WHITE, colour);
            colours.add(colour);
        }
        assertEquals(5, colours.size());
        assertEquals(0, screen.shown.getPixel(48 + 5 * 77, 636 + 38));
    }
}
