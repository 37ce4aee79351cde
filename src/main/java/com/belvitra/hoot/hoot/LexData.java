package com.belvitra.hoot.hoot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import java.io.File;

/**
 * The app's state (database, lexicon, card file) and its settings. Getters without a Context read
 * the settings through Hoot.context on each call, so a change made in Settings shows at once.
 */
public class LexData {
    public static String internalFilesDir;
    private static String database = "";
    private static String databasePath = "";
    private static String lexicon = "";
    private static String cardfile = "";

    public static final String[] quiztypes = {"Anagrams", "Hooks", "Blank Anagrams", "Words"};
    public static final String[] wordStudySearchText = {"Subwords", "Word Builder \u231b", "Contains",
            "Contains All", "Begins With", "Ends With", "Misspells", "Transpositions"};

    public static boolean ShowAlpha, slideLoop, AutoAdvance;

    public static class Cardbox {
        public String program, lexicon, boxtype;

        public Cardbox() {
        }

        public Cardbox(String program, String lexicon, String boxtype) {
            this.program = program;
            this.lexicon = lexicon;
            this.boxtype = boxtype;
        }
    }

    /** A titled list of the Lists box; quiz_type is 1-based into quiztypes. */
    public static class HList {
        public int id;
        public String title;
        public int quiz_type;
    }

    /** A card; times are seconds since the epoch, 0 for never. */
    public static class ZWord {
        public String question;
        public int cardbox, correct, streak;
        public long last_correct, next_scheduled;
    }

    /** A card of a list in the Lists box. */
    public static class HListWord extends ZWord {
        public int list_id;
    }

    public static void setDatabase(Context context, String name) {
        database = name;
    }

    public static String getDatabase() {
        return database;
    }

    public static void setDatabasePath(Context context, String path) {
        databasePath = path;
    }

    public static String getDatabasePath() {
        return databasePath;
    }

    public static void setLexicon(Context context, String name) {
        lexicon = name;
    }

    public static String getLexName(Context context) {
        return lexicon;
    }

    /** One file per program, lexicon and box type, in the folder that the cardslocation setting names. */
    public static void setCardfile(Cardbox box) {
        File folder = getCardslocation().equals("Internal")
                ? new File(Hoot.context.getFilesDir(), "cards")
                : Hoot.context.getExternalFilesDir(null);
        cardfile = new File(folder, box.program + "_" + box.lexicon + "_" + box.boxtype + ".db").getAbsolutePath();
    }

    public static String getCardfile() {
        return cardfile;
    }

    private static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(Hoot.context);
    }

    public static String getCardslocation() {
        return settings().getString("cardslocation", "Internal");
    }

    /** The list size limit; 0 for none. */
    public static int getMaxList() {
        String max = settings().getString("maxlist", "0");
        return Utils.isParsable(max) ? Math.max(0, Integer.parseInt(max)) : 0;
    }

    /** The longest word a board holds. */
    public static int getMaxLength() {
        return 15;
    }

    public static int getTileColor(Context context) {
        TypedValue light = new TypedValue();
        return context.getTheme().resolveAttribute(R.attr.isLightTheme, light, true) && light.data == 0 ? Color.WHITE : Color.BLACK;
    }

    public static String getTapOption() {
        return settings().getString("tapoption", "Definition");
    }

    public static boolean getShowHooks() {
        return settings().getBoolean("showhooks", true);
    }

    public static boolean getShowQuixHooks() {
        return settings().getBoolean("showquixhooks", true);
    }

    public static boolean getColorBlanks() {
        return settings().getBoolean("colorblanks", true);
    }

    public static boolean getCustomkeyboard() {
        return settings().getBoolean("customkeyboard", false);
    }

    public static void readFlags(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        ShowAlpha = shared.getBoolean("showalpha", false);
        slideLoop = shared.getBoolean("slideloop", false);
        AutoAdvance = shared.getBoolean("autoadvance", false);
    }
}
