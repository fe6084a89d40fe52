package de.garrotix.NumberMastermind_garrotix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, the Android host on these machines, as the launcher does:
 * MainActivity is launched, its intent is followed into the game screen, the screen is laid out
 * at a phone size and what it draws is written to a PNG whose path is printed. Run it with the
 * README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    @Test
    public void start() throws Exception {
        // setup() drives MainActivity to resumed, so its onCreate has already asked for the game
        // screen.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records a started activity instead of opening it, so the recorded intent is
        // launched by hand.
        Intent game = shadowOf(launcher).getNextStartedActivity();
        SpielActivity screen = Robolectric.buildActivity(SpielActivity.class, game).setup().get();

        View window = screen.getWindow().getDecorView();
        // There is no real display to size the decor view. EXACTLY specs force 720x1280 before
        // layout and draw.
        window.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, WIDTH, HEIGHT);
        Bitmap shown = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shown));

        // The path is relative to the working directory. The target folder must already exist,
        // because FileOutputStream creates no folders.
        File png = new File("target/NumberMastermind.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The game screen is drawn in " + png);
    }
}
