package de.garrotix.NumberMastermind_garrotix;

import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher. It keeps the settings file (see ConfigDatei and SaveLoad) and opens the game
 * screen.
 */
public class MainActivity extends ConfigDatei {
    /** The file that holds the Marke=Wert# settings line. */
    public static final String FILENAME = "NumberMastermind.cfg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so ConfigDatei's own start-up comes first. The game screen
        // then opens on every launch.
        startActivity(new Intent(this, SpielActivity.class));
    }
}
