package de.garrotix.NumberMastermind_garrotix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game screen as a player uses it: laid out at a phone size, each touch at a cell's centre
 * followed by one draw, in which CanvasView applies it.
 */
class GameScreen {
    static final int WIDTH = 480;
    static final int HEIGHT = 800;

    final SpielActivity activity;
    final CanvasView view;
    final Bitmap shown = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(shown);

    /** Launches MainActivity and opens the game screen that it starts. */
    static GameScreen launch() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        return new GameScreen(shadowOf(launcher).getNextStartedActivity());
    }

    GameScreen(Intent intent) {
        activity = Robolectric.buildActivity(SpielActivity.class, intent).setup().get();
        // setContentView put the CanvasView as the only child of the content frame.
        view = (CanvasView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
        // This first draw puts the fresh board on the bitmap before any tap reads pixels from it.
        view.draw(canvas);
    }

    /** Writes a setting into the settings file, as a game started afterwards reads it. */
    static void setting(String key, String value) {
        new SaveLoad(RuntimeEnvironment.getApplication()).setSuchText(key, value);
    }

    void tap(RectF target) {
        // Only ACTION_DOWN is sent. CanvasView applies it in the draw that follows, which is why
        // redraw comes next.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                target.centerX(), target.centerY(), 0));
        redraw();
    }

    /** A draw with no touch before it, as the system asks for one (focus, dialog, screen on). */
    void redraw() {
        view.draw(canvas);
    }

    /** Fills the row now played, cell by cell, each cell first and its digit after it. */
    void play(int... digits) {
        for (int column = 0; column < digits.length; column++) {
            tap(cell(column));
            tap(digit(digits[column]));
        }
    }

    RectF cell(int column) {
        // iaktZeile is read on each call, so the row follows play as it moves up after a scored
        // row.
        return cell(column, (Integer) field("iaktZeile"));
    }

    RectF cell(int column, int row) {
        // Indexed column first, then row. The column after the last field is the row's score box,
        // e.g. column 4 for four fields.
        return ((RectF[][]) field("rFeldPos"))[column][row];
    }

    /** A digit of the palette's first row. */
    RectF digit(int digit) {
        // The second index picks the palette row. Only in row 0 does the first index equal the
        // digit.
        return ((RectF[][]) field("rFeldZeile"))[digit][0];
    }

    int centre(RectF area) {
        // A cell's centre shows its digit's colour or the selection highlight, never its frame.
        return shown.getPixel((int) area.centerX(), (int) area.centerY());
    }

    /** The background of a palette digit, just inside its picture. */
    int background(RectF digit) {
        // One pixel in from the corner lies past the frame and off the digit's own colour, where
        // selection shows.
        return shown.getPixel((int) digit.left + 1, (int) digit.top + 1);
    }

    /** The pixel at the given fractions of the cell size from a box's top left corner. */
    int at(RectF box, float x, float y) {
        int size = (Integer) field("zellGroesse");
        // Offsets scale with zellGroesse, so .25 and .75 land on the same marks at any cell size.
        return shown.getPixel((int) (box.left + x * size), (int) (box.top + y * size));
    }

    /** Whether a mark at the given fractions of a box is a filled (exact) one. */
    boolean filled(RectF box, float x, float y) {
        return at(box, x, y) == Color.BLACK;
    }

    /** Whether a mark at the given fractions of a box is a hollow (present elsewhere) one. */
    boolean hollow(RectF box, float x, float y) {
        int size = (Integer) field("zellGroesse");
        int cx = (int) (box.left + x * size);
        int cy = (int) (box.top + y * size);
        boolean ring = false;
        // This scans a horizontal strip of plus or minus size/12. At 77-pixel cells that is 6, so
        // 13 pixels.
        for (int d = -size / 12; d <= size / 12; d++) {
            ring |= Color.alpha(shown.getPixel(cx + d, cy)) > 0;
        }
        // A ring has paint near the point but a transparent centre. A filled mark fails the second
        // test.
        return ring && Color.alpha(shown.getPixel(cx, cy)) == 0;
    }

    /** Whether anything is drawn inside a box, apart from its frame. */
    boolean marked(RectF box) {
        // The 4-pixel inset keeps the frame lines out, so only marks count.
        for (int x = (int) box.left + 4; x < box.right - 4; x++) {
            for (int y = (int) box.top + 4; y < box.bottom - 4; y++) {
                if (Color.alpha(shown.getPixel(x, y)) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    void secret(int... digits) {
        // This writes into the array the view holds, so it must happen before the row is
        // completed. Only the first digits.length entries change.
        System.arraycopy(digits, 0, (int[]) field("iZahlenSuche"), 0, digits.length);
    }

    int[] secret() {
        return field("iZahlenSuche");
    }

    @SuppressWarnings("unchecked")
    <T> T field(String name) {
        // Private CanvasView fields are read by name, so a renamed field fails only when the test
        // runs.
        return (T) ReflectionHelpers.getField(view, name);
    }

    static AlertDialog dialog() {
        // This is the latest dialog shown in this test, or null before any, which assertNull
        // relies on.
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
