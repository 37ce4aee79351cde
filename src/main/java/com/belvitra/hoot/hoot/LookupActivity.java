/*
 * Trims and upper-cases the typed word, then opens the shared DatabaseAccess for the current
 * database on each tap. It reports either the word with its hooks and definition, or that the
 * current lexicon lacks it. buttonText, inLexicon and check are protected, so a subclass can
 * change the label or the test and still reuse the click handler.
 */
package com.belvitra.hoot.hoot;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Lookup: a word in, its hooks and definition out, or that the lexicon lacks it.
 */
public class LookupActivity extends AppCompatActivity {
    EditText etWord;
    TextView result;
    DatabaseAccess databaseAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        setContentView(R.layout.activity_lookup);
        etWord = findViewById(R.id.etWord);
        result = findViewById(R.id.tvResult);
        Button check = findViewById(R.id.btnCheck);
        check.setText(buttonText());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // " cat " is looked up as "CAT"; an empty entry stops here, before the database is
                // touched.
                String text = etWord.getText().toString().trim().toUpperCase();
                if (text.isEmpty()) {
                    result.setText("Type a word first");
                    return;
                }
                // Fetched on every tap from LexData's current name and path, so a database chosen
                // elsewhere after this screen opened is the one queried; check runs between open
                // and close.
                databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
                databaseAccess.open();
                result.setText(check(text));
                databaseAccess.close();
            }
        });
    }

    protected String buttonText() {
        return "Look up";
    }

    protected boolean inLexicon(String word) {
        // Any returned row counts as found; the cursor is closed here so each check leaves none
        // open.
        Cursor c = databaseAccess.getCursor_findWord(word);
        boolean found = c.getCount() > 0;
        c.close();
        return found;
    }

    protected String check(String word) {
        // Hooks and definition are only queried for a word that is present.
        if (!inLexicon(word))
            return word + " is not in " + LexData.getLexName(this);
        return databaseAccess.getWordAndHooks(word) + "\n\n" + databaseAccess.getDefinition(word);
    }
}
