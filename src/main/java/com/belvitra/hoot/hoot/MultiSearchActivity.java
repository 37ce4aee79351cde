/*
 * On the first start it picks the database and lexicon from the saved settings. Each Search runs
 * the chosen kind of search on the typed letters, shows the rows with their hooks, and keeps the
 * found words in words. Tapping a row opens Word Study for that word. Quiz sends the searched
 * letters and search type to OtherQuizActivity, and Slides sends the found words to
 * WordStudySlidesActivity. Both refuse until a search has found at least one word, since they read
 * letters, searchType and words as search() last set them.
 */
package com.belvitra.hoot.hoot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.belvitra.hoot.hoot.databinding.ContentMultisearchBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: searches the letters typed in etEntry and lists the words, which open Word Study;
 * Quiz asks the letters searched, Slides show the words.
 */
public class MultiSearchActivity extends AppCompatActivity {
    /**
     * Spinner order; search() switches on these exact strings, so "Anagrams" reaches the default
     * branch and a renamed entry would too.
     */
    static final String[] searchTypes = {"Anagrams", "Blank Anagrams", "Hook Words", "Word Builder"};
    /**
     * Shortest words first, then alphabetical; every search query gets it.
     */
    String ordering = " ORDER BY Length(Word), Word ";
    /**
     * Paired by index with wah: column i of each row fills view i of mclistitem.
     */
    String[] wordandhooks = {"FrontHooks", "InnerFront", "Word", "InnerBack", "BackHooks" };
    int[] wah = { R.id.fh, R.id.ifh, R.id.word, R.id.ibh, R.id.bh };
    ContentMultisearchBinding binding;
    DatabaseAccess databaseAccess;
    Cursor cursor;
    /**
     * Starts empty, so Quiz and Slides refuse before the first search.
     */
    List<String> words = new ArrayList<>();
    String searchType;
    String letters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        binding = ContentMultisearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before any search so LexData names a database and lexicon.
        setDatabase();
        binding.SearchType.setAdapter(new ArrayAdapter<>(this, R.layout.spinsmall, searchTypes));
        binding.Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        binding.mcresults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor c = (Cursor) parent.getItemAtPosition(position);
                Intent intent = new Intent(MultiSearchActivity.this, WordStudyActivity.class);
                // Upper-cased so a word found with a lowercase blank goes to Word Study in plain
                // capitals.
                intent.putExtra("term", c.getString(c.getColumnIndex("Word")).toUpperCase());
                startActivity(intent);
            }
        });
        binding.btnQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (words.isEmpty()) {
                    Toast.makeText(MultiSearchActivity.this, "No words to quiz: search first", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(MultiSearchActivity.this, OtherQuizActivity.class);
                // The quiz gets the searched letters as its single entry, together with the search
                // type, not the words found.
                intent.putExtra("Words", new String[]{letters});
                intent.putExtra("search", searchType);
                intent.putExtra("desc", letters);
                startActivity(intent);
            }
        });
        binding.btnSlides.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (words.isEmpty()) {
                    Toast.makeText(MultiSearchActivity.this, "No words to show: search first", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(MultiSearchActivity.this, WordStudySlidesActivity.class);
                // Slides get the words in the search's order and case, lowercase blanks included.
                intent.putExtra("Words", words.toArray(new String[0]));
                intent.putExtra("desc", letters);
                startActivity(intent);
            }
        });
    }

    // First start: the database of the "database" setting, as Word Study sets it (a file path, else
    // the internal database; a file that isn't valid or has no usable lexicon falls back to the
    // internal one), with the saved lexicon, or else its first valid one.
    private void setDatabase() {
        // LexData's name is static, so this runs only while no database is named; later starts in
        // the same process keep the one already set.
        if (LexData.getDatabase() == null || LexData.getDatabase().isEmpty()) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
            String database = shared.getString("database", "Internal");
            if (database.contains(File.separator)) {
                // Split at the last separator: "/sdcard/lex/my.db" gives the name "/my.db",
                // separator kept, and the path "/sdcard/lex".
                LexData.setDatabase(getApplicationContext(), database.substring(database.lastIndexOf(File.separator)));
                LexData.setDatabasePath(getApplicationContext(), database.substring(0, database.lastIndexOf(File.separator)));
            } else {
                // Flavoring names "hoot.db"; the empty path goes with it.
                Flavoring.addflavoring(getApplicationContext());
                LexData.setDatabasePath(getApplicationContext(), "");
            }
            databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
            if (!databaseAccess.isValidDatabase() || databaseAccess.get_firstValidLexicon().isEmpty()) {
                databaseAccess.defaultDBLexicon(getApplicationContext());
                Utils.setDatabasePreference(this);
            }
            // lexiconExists and get_firstValidLexicon run between open and close; a saved name
            // that the chosen database lacks is replaced, so the lexicon always belongs to the
            // database just set.
            String lexicon = shared.getString("lexicon", "");
            databaseAccess.open();
            if (lexicon.isEmpty() || !databaseAccess.lexiconExists(lexicon))
                lexicon = databaseAccess.get_firstValidLexicon();
            databaseAccess.close();
            LexData.setLexicon(getApplicationContext(), lexicon);
        }
    }

    private void search() {
        // Kept in a field: Quiz and Slides use the letters of the last search, not what the box
        // holds now.
        letters = binding.etEntry.getText().toString().trim().toUpperCase();
        if (letters.isEmpty()) {
            binding.lblStatus.setText("Type some letters to search");
            return;
        }
        searchType = binding.SearchType.getSelectedItem().toString();
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
        databaseAccess.open();
        switch (searchType) {
            case "Blank Anagrams":
                // Adds one "?" to the letters, so "AEST" is searched as "AEST?".
                cursor = databaseAccess.getCursor_blankAnagrams(letters + "?", "", ordering, 0, 0, false);
                break;
            case "Hook Words":
                cursor = databaseAccess.getCursor_hookwords(letters, "", ordering, "", false);
                break;
            case "Word Builder":
                cursor = databaseAccess.getCursor_subanagrams(letters, "", ordering, 0, 0, false);
                break;
            default:
                // Plain anagrams use the same query on the letters as typed, without the added
                // "?".
                cursor = databaseAccess.getCursor_blankAnagrams(letters, "", ordering, 0, 0, false);
        }
        // The words as the search returned them: a blank stays lowercase, which the slides colour.
        words = new ArrayList<>();
        // Rewinding to -1 makes the first moveToNext land on row 0, whatever position the query
        // left.
        for (cursor.moveToPosition(-1); cursor.moveToNext(); ) words.add(cursor.getString(cursor.getColumnIndex("Word")));
        // Each search gives the list a new adapter over its new cursor; the status line uses that
        // cursor's row count.
        binding.mcresults.setAdapter(new SimpleCursorAdapter(this, R.layout.mclistitem, cursor, wordandhooks, wah, 0));
        binding.lblStatus.setText(searchType + " of " + letters + ": " + cursor.getCount() + " words in " + LexData.getLexName(this));
        databaseAccess.close();
    }
}
