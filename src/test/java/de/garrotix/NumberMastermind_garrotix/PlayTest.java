/*
 * Plays games on GameScreen and judges them only by drawn pixels and the latest alert dialog: how
 * a guess is entered, how a full row is scored in its box, and how a game is won, lost and
 * restarted. Tests that need a known score fix the secret first, and smaller games are set up by
 * settings written before launch.
 */
package de.garrotix.NumberMastermind_garrotix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /**
     * Fails on a null dialog if none was shown; the title is a string resource resolved through
     * the dialog's own context, while the message is compared exactly.
     */
    private static void assertDialog(int title, String message) {
        AlertDialog dialog = GameScreen.dialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aGuessIsEnteredCellFirstOrDigitFirst() {
        GameScreen screen = GameScreen.launch();
        // Cell first: the digit's picture appears in the cell, so the centres of the cell and the
        // palette digit match.
        screen.tap(screen.cell(0));
        screen.tap(screen.digit(2));
        assertEquals(screen.centre(screen.digit(2)), screen.centre(screen.cell(0)));

        screen.tap(screen.digit(4));
        screen.tap(screen.cell(1));
        assertEquals(screen.centre(screen.digit(4)), screen.centre(screen.cell(1)));
        // The palette digit's background is white again, so placing a digit ends its selection.
        assertEquals(Color.WHITE, screen.background(screen.digit(4)));
    }

    @Test
    public void tappingAgainClearsASelectionAndTappingAnotherMovesIt() {
        GameScreen screen = GameScreen.launch();
        screen.tap(screen.cell(0));
        // The highlight is neither transparent nor white, and a draw with no touch before it must
        // leave it unchanged.
        int highlight = screen.centre(screen.cell(0));
        assertNotEquals(0, highlight);
        assertNotEquals(Color.WHITE, highlight);
        screen.redraw();
        assertEquals(highlight, screen.centre(screen.cell(0)));
        screen.tap(screen.cell(0));
        assertEquals(Color.WHITE, screen.centre(screen.cell(0)));
        // Reselecting cell 0 and then tapping cell 1 moves the single highlight; the tap after
        // that clears it, so the palette checks start with nothing selected.
        screen.tap(screen.cell(0));
        screen.tap(screen.cell(1));
        assertEquals(Color.WHITE, screen.centre(screen.cell(0)));
        assertEquals(highlight, screen.centre(screen.cell(1)));
        screen.tap(screen.cell(1));

        screen.tap(screen.digit(3));
        int marked = screen.background(screen.digit(3));
        assertNotEquals(Color.WHITE, marked);
        screen.tap(screen.digit(3));
        assertEquals(Color.WHITE, screen.background(screen.digit(3)));
        screen.tap(screen.digit(3));
        screen.tap(screen.digit(1));
        assertEquals(Color.WHITE, screen.background(screen.digit(3)));
        assertEquals(marked, screen.background(screen.digit(1)));
        // The moved digit is the one that a cell then receives.
        screen.tap(screen.cell(2));
        assertEquals(screen.centre(screen.digit(1)), screen.centre(screen.cell(2)));
    }

    @Test
    public void anOverwrittenCellCountsOnceAndARowIsScoredWhenEveryCellIsFilled() {
        GameScreen screen = GameScreen.launch();
        // Column 4 is the score box of the row now played; it is read before play because scoring
        // moves play up a row.
        RectF box = screen.cell(4);
        screen.play(0, 1);
        // Overwrite cell 0 digit first and cell 1 cell first.
        screen.tap(screen.digit(3));
        screen.tap(screen.cell(0));
        screen.tap(screen.cell(1));
        screen.tap(screen.digit(4));
        assertEquals(screen.centre(screen.digit(3)), screen.centre(screen.cell(0)));
        assertEquals(screen.centre(screen.digit(4)), screen.centre(screen.cell(1)));
        // Five placements have filled only three distinct cells, so the box stays empty until cell
        // 3 completes the row.
        screen.tap(screen.cell(2));
        screen.tap(screen.digit(2));
        assertFalse(screen.marked(box));
        screen.tap(screen.cell(3));
        screen.tap(screen.digit(2));
        assertTrue(screen.marked(box));
    }

    @Test
    public void aFullRowIsScoredInItsBoxAndPlayMovesOneRowUp() {
        GameScreen screen = GameScreen.launch();
        // Guess 0 1 3 2 against 0 1 2 3: positions 0 and 1 are exact, and 3 and 2 are swapped,
        // giving two exact and two present.
        screen.secret(0, 1, 2, 3);
        // Row 7 is the bottom of the eight default trials.
        RectF box = screen.cell(4, 7);
        screen.play(0, 1, 3, 2);
        // Two exact (filled, top) and two present elsewhere (hollow, bottom).
        assertTrue(screen.filled(box, .25f, .25f));
        assertTrue(screen.filled(box, .75f, .25f));
        assertTrue(screen.hollow(box, .25f, .75f));
        assertTrue(screen.hollow(box, .75f, .75f));

        screen.tap(screen.cell(0, 6));
        assertNotEquals(0, screen.centre(screen.cell(0, 6)));
        assertEquals(screen.centre(screen.digit(0)), screen.centre(screen.cell(0, 7)));
    }

    @Test
    public void eachSecretDigitScoresOnceAndNoneGivesACross() {
        GameScreen screen = GameScreen.launch();
        // Secret 1 2 2 3, guess 2 2 1 1: position 1 is exact; the other guessed 2 meets the
        // secret's remaining 2 and one 1 meets its 1, while the last 1 finds nothing.
        screen.secret(1, 2, 2, 3);
        screen.play(2, 2, 1, 1);
        RectF box = screen.cell(4, 7);
        // One exact, two present: hollow, hollow, filled in a line.
        assertTrue(screen.hollow(box, .25f, .5f));
        assertTrue(screen.hollow(box, .5f, .5f));
        assertTrue(screen.filled(box, .75f, .5f));

        // Only position 0 is exact, and the secret's single 1 is then used up, so the other 1s
        // score nothing; each play scores the next row up.
        screen.secret(1, 2, 3, 4);
        screen.play(1, 1, 1, 1);
        box = screen.cell(4, 6);
        // One exact and none present: one filled mark in the middle, nothing at the quarters.
        assertTrue(screen.filled(box, .5f, .5f));
        assertFalse(screen.marked(new RectF(box.left, box.top, box.centerX() - 8, box.bottom)));

        screen.secret(0, 1, 2, 3);
        // No guessed digit is in the secret: the centre and points on both diagonals are filled,
        // as in a cross.
        screen.play(4, 4, 4, 4);
        box = screen.cell(4, 5);
        assertTrue(screen.filled(box, .5f, .5f));
        assertTrue(screen.filled(box, .3f, .3f));
        assertTrue(screen.filled(box, .3f, .7f));
    }

    /** A game of one field and one digit: its secret is 0. */
    private static GameScreen oneDigitGame(String trials) {
        GameScreen.setting("Number_of_fields", "1");
        GameScreen.setting("Number_of_digits", "1");
        GameScreen.setting("Number_of_trials", trials);
        return GameScreen.launch();
    }

    private static void assertWon() {
        assertDialog(R.string.txt_gratulation,
                RuntimeEnvironment.getApplication().getString(R.string.txt_perfect));
    }

    @Test
    public void anExactRowWinsWithTheCongratulation() {
        oneDigitGame("8").play(0);
        assertWon();
    }

    @Test
    public void anExactLastRowWinsToo() {
        // With one trial the winning row is also the last, and the win must still be shown.
        oneDigitGame("1").play(0);
        assertWon();
    }

    @Test
    public void theLastRowWithoutAWinLosesAndShowsTheSecret() {
        GameScreen screen = GameScreen.launch();
        for (int row = 0; row < 7; row++) {
            screen.play(0, 0, 0, 0);
        }
        assertNull(GameScreen.dialog());
        screen.play(0, 0, 0, 0);
        int[] secret = screen.secret();
        // The message is the error text, a line holding one space, then each secret digit followed
        // by two spaces: secret 3 0 4 1 ends it in "3  0  4  1  ".
        String digits = secret[0] + "  " + secret[1] + "  " + secret[2] + "  " + secret[3] + "  ";
        assertDialog(R.string.txt_sorry, screen.activity.getString(R.string.txt_error) + "\n \n" + digits);
    }

    @Test
    public void theNextTouchAfterTheGameStartsANewGame() {
        // Two trials: play(0) wins on row 1, the bottom row, and the next tap finishes the screen
        // and starts SpielActivity again.
        GameScreen screen = oneDigitGame("2");
        screen.play(0);
        screen.tap(screen.cell(0, 0));
        assertTrue(screen.activity.isFinishing());
        Intent next = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(SpielActivity.class.getName(), next.getComponent().getClassName());

        GameScreen game = new GameScreen(next);
        // The bottom row's score box (column 1 of 1 field) is empty and that row is played.
        assertFalse(game.marked(game.cell(1, 1)));
        game.tap(game.cell(0, 1));
        assertNotEquals(0, game.centre(game.cell(0, 1)));
    }
}
