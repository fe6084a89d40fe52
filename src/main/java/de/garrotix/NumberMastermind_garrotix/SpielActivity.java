package de.garrotix.NumberMastermind_garrotix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The game screen. Its whole content is the CanvasView, which starts a game when it is laid out.
 */
public class SpielActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, so there is no AttributeSet to pass.
        setContentView(new CanvasView(this, null));
    }

    /**
     * Starts the game screen afresh, so the next game has a new secret and an empty board.
     */
    public void restartActivity() {
        // The same intent is reused, so the new screen gets the same extras. Finishing first
        // leaves only the new screen, not both.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
