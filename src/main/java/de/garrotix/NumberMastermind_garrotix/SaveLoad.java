/*
 * Wraps a Context to read and write files in its private storage. load and save treat the whole
 * file named by a key as a single line of text. setSuchText and getSuchText keep a key/value store
 * in the file named by MainActivity.FILENAME as one line of key=value entries, each ended by '#'.
 * While reading, the last entry is tagged with the two characters backslash and n. getSuchText
 * turns every such tag in a value into a space and trims the result. An unknown key is stored with
 * the value "empty" through setSuchText.
 */
package de.garrotix.NumberMastermind_garrotix;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SaveLoad {
    /**
     * Supplies openFileInput and openFileOutput to every method, so every file lives in that
     * context's private storage.
     */
    private Context context;

    SaveLoad(Context context) {
        this.context = context;
    }

    /**
     * Returns the first line of the file named key, without its terminator. It returns null when
     * the file is empty, missing or unreadable.
     */
    public String load(String key) {
        FileInputStream inputStream;
        InputStreamReader inputStreamReader;
        BufferedReader bufferedReader;
        try {
            inputStream = context.openFileInput(key);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String ret = bufferedReader.readLine();
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
            return ret;

        } catch (IOException eOi) {
            return null;
        }
    }

    /**
     * Replaces the file named key with text, because MODE_PRIVATE truncates rather than appends. A
     * failure is only logged.
     */
    public void save(String text, String key) {
        try {
            FileOutputStream fout = context.openFileOutput(key, Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fout);
            BufferedWriter bw = new BufferedWriter(outputStreamWriter);
            bw.write(text);
            bw.close();
            outputStreamWriter.close();
            fout.close();
        } catch (IOException eFO) {
            Log.e("Save", eFO.getMessage());
        }
    }

    public String setSuchText(String Marke,String Wert){
        String[] um;
        String eintrag;
        String zeileAusDemSpeicher = null;
        String zeileNeu;
        // Holds the rewritten entries in order, each with its '#', with room for 30 including an
        // appended new entry. The write loop stops at the first empty slot, so the entries must
        // fill the slots from index 0.
        String[] zn = new String[30];
        int i =0;
        boolean gefunden = false;
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.openFileInput(MainActivity.FILENAME);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            try {
                zeileAusDemSpeicher = bufferedReader.readLine();
                // An empty file has no line: it is read like a missing one.
                if (zeileAusDemSpeicher == null) throw new EOFException();
                zeileAusDemSpeicher = zeileAusDemSpeicher.replace('#','\n');

                um = zeileAusDemSpeicher.split("\\n");

                // Letzte Marke hat kein \\n; one marked by an earlier rewrite gets no second one.
                if (!um[um.length - 1].endsWith("\\n")) um[um.length - 1] = um[um.length - 1] + "\\n";


                // Example: for "farbe=rot#level=3#", setSuchText("farbe","blau") gives zn =
                // {"farbe=blau#","level=3" + backslash-n + "#"}. That entry keeps its tag in every
                // later rewrite, even after other entries follow it.
                for (String anUm : um) {

                    if (anUm != null && anUm.length() > 0) {
                        eintrag = anUm;
                        // e is -1 for an element without '='. The last branch turns such an
                        // element into an entry that uses the whole element as both key and value,
                        // so "foo" becomes "foo=foo#". With e >= 0, an element starting with '='
                        // has an empty key.
                        int e = eintrag.indexOf("=");
                        // The loop does not stop at a match, so every entry with a duplicate key
                        // receives the new value.
                        if (e >= 0 && eintrag.substring(0,eintrag.indexOf("=")).compareTo(Marke) == 0) {
                            zeileNeu = Marke + "=" + Wert + "#";
                            zn[i++] = zeileNeu;
                            gefunden = true;
                        } else if (e >= 0) {
                            zn[i++] = eintrag + "#";
                        } else {
                            zeileNeu = eintrag + "=" + eintrag + "#";
                            zn[i++] = zeileNeu;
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
                    // bufferedReader is always set when this inner block runs. A failed close
                    // clears gefunden, so the key is appended again below even if it was already
                    // replaced.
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



        // Runs when no entry matched, when the read failed, or when a close failed. i is the first
        // free slot after the copied entries.
        if(!gefunden){

            zeileNeu = Marke + "=" + Wert + "#";
            zn[i] = zeileNeu;

        }

        FileOutputStream outputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // This mode does not contain MODE_APPEND, so the file is overwritten with the entries
            // in zn.
            outputStream = context.openFileOutput(MainActivity.FILENAME, Context.MODE_ENABLE_WRITE_AHEAD_LOGGING);
            outputStreamWriter = new OutputStreamWriter(outputStream);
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
     * matches, when the file is missing or empty, or when a close fails; setSuchText then stores
     * Marke=empty, replacing any existing value.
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
            inputStream = context.openFileInput(MainActivity.FILENAME);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            zeileAusDemSpeicher = bufferedReader.readLine();
            // An empty file has no line: it is read like a missing one.
            if (zeileAusDemSpeicher == null) throw new EOFException();
            zeileAusDemSpeicher = zeileAusDemSpeicher.replace('#','\n');
            um = zeileAusDemSpeicher.split("\\n");
            int anZahlElemente = um.length;
            // Looks for backslash-n anywhere in the line, not only in its last element. Once any
            // entry carries the tag, the last element is left untagged, and a tag at index 0
            // counts as absent. Tagging changes only this array, never the file.
            int iFeldLen = zeileAusDemSpeicher.indexOf("\\n");
            if(iFeldLen <= 0){     // also wenn kein \\n hinter dem letzten Marken Wert steht.
                um[anZahlElemente - 1] = um[anZahlElemente - 1] + "\\n";  // Letzte Marke hat kein \\n
            }

            for (String anUm : um) {

                if (anUm != null && anUm.length() > 0 && !gefunden) {
                    eintrag = anUm;
                    int e = eintrag.indexOf("=");
                    // e > 0 skips elements without '=' and those with an empty key, whereas
                    // setSuchText also accepts e == 0.
                    if (e > 0 && eintrag.substring(0,eintrag.indexOf("=")).compareTo(Marke) == 0) {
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

        // Example: for the file "farbe=rot#level=3#" and the key "level", the tagged last element
        // yields "3" plus backslash-n. The tag becomes a space, and trim leaves "3". Real spaces
        // at either end of a value are trimmed as well.
        return SuchText.replace("\\n"," ").trim();

    }

    /**
     * Returns the fixed text "Hallo" and touches no file.
     */
    public String test(){

        return "Hallo";

    }
}
