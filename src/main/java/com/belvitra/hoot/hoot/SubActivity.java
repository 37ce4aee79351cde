/*
 * Shows one search's results for a term as a list of words with their front and back hooks, or
 * passes the Word Study choice straight on to WordStudyActivity. The intent must carry "term" and
 * "search"; "ordering" and "limits" are optional SQL fragments that go unchanged to the
 * DatabaseAccess cursor methods. The database is opened from LexData's current path and name,
 * queried once in onCreate, and closed after the list adapter has taken the cursor.
 */
package com.belvitra.hoot.hoot;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Lists the words of one sub-search ("search", a menu_subsearch id) on "term", with their hooks.
 */
public class SubActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String term = extras.getString("term");
        int search = extras.getInt("search");
        // This is checked before the theme and layout are set, so no screen is built for a choice
        // that only forwards; finish removes this activity, so Back skips it.
        if (search == R.id.wordstudy) {
            Intent intent = new Intent(this, WordStudyActivity.class);
            intent.putExtra("term", term);
            startActivity(intent);
            finish();
            return;
        }
        // A blank ordering (Word Study sends " ") means none.
        String ordering = extras.getString("ordering", "").trim().isEmpty() ? "" : extras.getString("ordering");
        String limits = extras.getString("limits", "");

        // setStartTheme must come before setContentView, because a theme set later does not reach
        // views that are already inflated.
        Utils.setStartTheme(this);
        setContentView(R.layout.activity_sub);
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
        databaseAccess.open();
        String name;
        Cursor cursor;
        switch (search) {
            case R.id.hookwords:
                name = "Hook Words";
                cursor = databaseAccess.getCursor_hookwords(term, "", ordering, limits, false);
                break;
            case R.id.wordbuilder:
                name = "Word Builder";
                cursor = databaseAccess.getCursor_subanagrams(term, "", ordering, 0, 0, false);
                break;
            case R.id.blankanagrams:
                name = "Blank Anagrams";
                // Adds one blank to the rack, so "CAT" becomes "CAT?"; the data test shows such a
                // search returning words like ChAT, with the blank's letter in lowercase.
                cursor = databaseAccess.getCursor_blankAnagrams(term + "?", "", ordering, 0, 0, false);
                break;
            case R.id.contains:
                name = "Contains";
                cursor = databaseAccess.getCursor_contains(term, "", ordering, limits, false);
                break;
            case R.id.begins:
                name = "Begins With";
                cursor = databaseAccess.getCursor_begins(term, "", ordering, limits, false);
                break;
            case R.id.ends:
                name = "Ends With";
                cursor = databaseAccess.getCursor_ends(term, "", ordering, limits, false);
                break;
            // Any other search id, including a missing one (getInt then gives 0), runs a plain
            // anagram search of the term.
            default:
                name = "Anagrams";
                cursor = databaseAccess.getCursor_blankAnagrams(term, "", ordering, 0, 0, false);
        }
        ((TextView) findViewById(R.id.header)).setText(name + ": " + term + " (" + cursor.getCount() + " words)");
        ((ListView) findViewById(R.id.lv)).setAdapter(new SimpleCursorAdapter(this, R.layout.mclistitem, cursor,
                new String[]{"FrontHooks", "InnerFront", "Word", "InnerBack", "BackHooks"},
                new int[]{R.id.fh, R.id.ifh, R.id.word, R.id.ibh, R.id.bh}, 0));
        // The adapter keeps reading the cursor after this close; the data test shows that a
        // DatabaseAccess cursor stays readable once the database is closed.
        databaseAccess.close();
    }
}
