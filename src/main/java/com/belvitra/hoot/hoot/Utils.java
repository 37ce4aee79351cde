/*
 * Shared helpers for the activities. They read and apply the theme setting, make small string and
 * file checks, handle the storage permission and save a word list through a content URI. They also
 * show stock alert dialogs and write the current lexicon and database back to the default shared
 * preferences. The methods are static and keep no state of their own; the settings they touch
 * ("theme", "lexicon", "database") are the ones the other screens read.
 */
package com.belvitra.hoot.hoot;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utils {

    /** Applies the light or dark theme of Settings to the activity and returns its name. */
    public static String setStartTheme(Activity activity) {
        // Only the exact name "Dark Theme" picks the dark style, since getTheme already turns
        // every other value into "Light Theme".
        String theme = getTheme(activity);
        activity.setTheme(theme.equals("Dark Theme") ? R.style.AppThemeDark : R.style.AppTheme);
        return theme;
    }

    public static String getTheme(Context context) {
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "Light Theme");
        // Any stored value other than "Dark Theme" comes back as "Light Theme", so callers only
        // ever see these two names.
        return "Dark Theme".equals(theme) ? theme : "Light Theme";
    }

    public static boolean isParsable(String s) {
        try {
            // Integer.parseInt also throws NumberFormatException for null and for values beyond
            // int range, so null and "3000000000" give false, while "+7" and "-7" give true.
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String shuffle(String letters) {
        List<Character> chars = new ArrayList<>();
        for (char c : letters.toCharArray()) chars.add(c);
        // Uses the default random source; the letter counts are kept, and an empty string comes
        // back empty.
        Collections.shuffle(chars);
        StringBuilder sb = new StringBuilder();
        for (char c : chars) sb.append(c);
        return sb.toString();
    }

    public static boolean fileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** True when writing to storage needs no permission or has it; otherwise asks for it. */
    public static boolean permission(Activity activity) {
        // Before Android 6 the permission is granted at install, and from Android 10 saving goes
        // through the file picker, which needs no permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || usingSAF()) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) return true;
        // The user's answer arrives later, in the activity's onRequestPermissionsResult with
        // request code 1, so this call returns false even if the user then grants it.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /** From Android 10 files are saved through the system's file picker. */
    public static boolean usingSAF() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Writes the cursor's Word column, uppercased, one a line, to the picked file. */
    public static void writeList(Context context, Cursor cursor, Uri uri) {
        int iWord = cursor.getColumnIndex("Word");
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Rewinds first, so rows that were already read are written too; i ends as the row count.
        // Uppercasing turns a blank's lowercase letter into a capital, so "ChAT" is saved as
        // "CHAT".
        for (cursor.moveToPosition(-1); cursor.moveToNext(); i++)
            sb.append(cursor.getString(iWord).toUpperCase()).append(System.lineSeparator());
        // try-with-resources closes the stream; on an IOException no count is reported and the
        // error goes to the log.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            Toast.makeText(context, "Saved " + i + " words", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e("writeList", "Can't write " + uri, e);
            Toast.makeText(context, "Can't save the list", Toast.LENGTH_LONG).show();
        }
    }

    public static void wordDefinition(Context context, String word, String definition) {
        new AlertDialog.Builder(context, R.style.darkAlertDialog)
                .setTitle(word)
                .setMessage(definition)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void lexAlert(Activity activity, String lexicon) {
        new AlertDialog.Builder(activity, R.style.darkAlertDialog)
                .setTitle("Lexicon " + lexicon)
                .setMessage("Lexicon " + lexicon + " is not set up for use with Hoot. Choose another lexicon or database in Settings or Tools.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Both dialog helpers above and this one use the darkAlertDialog style whatever the theme
     * setting; finishAffinity closes this activity and every one below it in the same task.
     */
    public static void exitAlert(final Activity activity) {
        new AlertDialog.Builder(activity, R.style.darkAlertDialog)
                .setTitle("Exit Hoot?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finishAffinity();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void setLexiconPreference(Context context) {
        // Stores LexData's current lexicon name as the "lexicon" setting.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("lexicon", LexData.getLexName(context)).apply();
    }

    /** Saves LexData's database as the "database" setting: "Internal", or the file's full path. */
    public static void setDatabasePreference(Context context) {
        String path = LexData.getDatabasePath();
        // An empty LexData path means the internal database. Otherwise the path and name are
        // joined as they are, so the name carries its own separator: a folder and "/bad.db" give
        // "folder/bad.db", as the data test's names show.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("database", path.isEmpty() ? "Internal" : path + LexData.getDatabase()).apply();
    }
}
