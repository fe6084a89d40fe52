/*
 * Keeps a small key/value store in the app-private file named by MainActivity.FILENAME, held as
 * one line of key=value entries, each ended by '#'. getSuchText scans that line for the first
 * entry whose key equals the requested one and returns the text after '='. When nothing matches,
 * it calls setSuchText with "empty", so looking up an unknown key also stores it. setSuchText
 * reads every entry into an array, replaces or appends the given key, and rewrites the whole file
 * from that array. Both methods swallow I/O errors and treat a file that cannot be opened as an
 * empty store.
 */
package de.garrotix.NumberMastermind_garrotix;

import android.support.v7.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ConfigDatei extends AppCompatActivity {
    private String SuchText;
    private String SuchMarke;

    /**
     * Rewrites the whole file with the value for Marke replaced, or appended if no entry has that
     * key. Returns Wert unchanged.
     */
    public String setSuchText(String Marke,String Wert){
        String[] um;
        String eintrag;
        String zeileAusDemSpeicher = null;
        String zeileNeu;
        // Holds the rewritten entries in file order, each with its trailing '#'. It has room for
        // 30, counting an appended new entry. The write loop below relies on the entries filling
        // the slots from index 0 without gaps.
        String[] zn = new String[30];
        int i =0;
        boolean gefunden = false;
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // A missing file throws FileNotFoundException, which the outer handler catches. i then
            // stays 0, and the file is written with only the new entry.
            inputStream = openFileInput(MainActivity.FILENAME);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            try {
                zeileAusDemSpeicher = bufferedReader.readLine();
                // An empty file has no line: it is read like a missing one.
                if (zeileAusDemSpeicher == null) throw new EOFException();
                // Turns the '#' separators into line breaks so that split yields one entry per
                // element. Example: "a=1#b=2#" gives the elements "a=1" and "b=2".
                zeileAusDemSpeicher = zeileAusDemSpeicher.replace('#','\n');

                um = zeileAusDemSpeicher.split("\\n");
                for (String anUm : um) {

                    // An empty element ends the scan. With a doubled '#', as in "a=1##b=2#", only
                    // a=1 is copied, and b=2 is left out of the rewrite.
                    if (anUm != null && anUm.length() > 0) {
                        eintrag = anUm;
                        // The key is the text before the first '=' and must match exactly, case
                        // included. The loop does not stop at a match, so every entry with a
                        // duplicate key gets the new value.
                        if (eintrag.substring(0,eintrag.indexOf("=")).compareTo(Marke) == 0) {
                            // Example: with the file "farbe=rot#level=3#",
                            // setSuchText("level","5") yields zn = {"farbe=rot#","level=5#"},
                            // written back as "farbe=rot#level=5#".
                            zeileNeu = Marke + "=" + Wert + "#";
                            zn[i++] = zeileNeu;
                            gefunden = true;
                        } else {
                            zn[i++] = eintrag + "#";
                        }
                    } else {
                        break;
                    }
                }

            } catch (IOException eINNER) {
                //Lesefehler
            } finally {
                // Schließfehler: Eintrag gilt als nicht gefunden
                try {
                    // bufferedReader is never null here, because this inner block is entered only
                    // after it was built. A failed close clears gefunden, so the key is appended
                    // below even if it was already replaced, and the file then holds it twice.
                    bufferedReader.close();
                } catch (IOException eFO) {
                    gefunden = false;
                }
                try {
                    inputStreamReader.close();
                } catch (IOException eFO) {
                    gefunden = false;
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException eFO) {
                        gefunden = false;
                    }
                }
            }

        } catch (IOException eOi) {
            // Datei nicht lesbar: Eintrag wird neu angelegt
        }



        // Runs when no entry matched, when the read failed, or when a close failed. i points at
        // the first free slot after the copied entries.
        if(!gefunden){

            zeileNeu = Marke + "=" + Wert + "#";
            zn[i] = zeileNeu;

        }

        FileOutputStream outputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // The mode passed does not contain MODE_APPEND, so the old content is replaced by the
            // entries in zn.
            outputStream = openFileOutput(MainActivity.FILENAME, MODE_ENABLE_WRITE_AHEAD_LOGGING);
            outputStreamWriter = new OutputStreamWriter(outputStream);
            // Entries are written back to back with no line break, so the file stays one line that
            // the next readLine returns whole. Writing stops at the first empty slot.
            for(String anZn : zn) {
                if(anZn != null && anZn.length() > 0) {
                    outputStreamWriter.write(anZn);
                }
                else break;
            }
        } catch (IOException _e) {
            //Schreibfehler
        } finally {

            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (IOException eFO) {
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException eFO) {
                }
            }

        }
        // Returns the argument, not what was stored; a write failure goes unreported.
        return Wert;
    }

    /**
     * Returns the value of the first entry whose key equals Marke. It returns "empty" when nothing
     * matches, when the file is missing or empty, or when a close fails. In that case setSuchText
     * stores Marke=empty, replacing any value already kept for that key.
     */
    public String getSuchText(String Marke){

        String[] um;
        String eintrag;
        String zeileAusDemSpeicher;
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        boolean gefunden = false;
        String SuchText = "";

        try {
            inputStream = openFileInput(MainActivity.FILENAME);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            zeileAusDemSpeicher = bufferedReader.readLine();
            // An empty file has no line: it is read like a missing one.
            if (zeileAusDemSpeicher == null) throw new EOFException();
            zeileAusDemSpeicher = zeileAusDemSpeicher.replace('#','\n');

            um = zeileAusDemSpeicher.split("\\n");
            for (String anUm : um) {

                // Once a match is found, the next element takes the else branch and ends the loop,
                // so of duplicate keys only the first is read.
                if (anUm != null && anUm.length() > 0 && !gefunden) {
                    eintrag = anUm;
                    if (eintrag.substring(0,eintrag.indexOf("=")).compareTo(Marke) == 0) {
                        // Everything after the first '=' is the value, so "a=b=c" gives "b=c" and
                        // "a=" gives "". Example: "farbe=rot#level=3#" looked up with "level"
                        // splits into "farbe=rot" and "level=3" and returns "3".
                        SuchText = eintrag.substring(eintrag.indexOf("=") + 1);
                        gefunden = true;
                    }
                } else {
                    break;
                }
            }

        } catch (IOException eOi) {
            // Datei nicht lesbar: Eintrag wird neu angelegt
        } finally {

            // Schließfehler: Eintrag gilt als nicht gefunden
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException eFO) {
                    gefunden = false;
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException eFO) {
                    gefunden = false;
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException eFO) {
                    gefunden = false;
                }
            }
        }

        if (!gefunden) {
            SuchText = setSuchText(Marke, "empty");
        }

        return SuchText;

    }
}
