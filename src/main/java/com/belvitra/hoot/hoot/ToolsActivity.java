/*
 * Lets the user choose which lexicon database the app uses. A typed file path is checked, in
 * order, for being empty, for existing and for being a lexicon database, and only then saved as
 * the "database" setting; the Internal button saves "Internal" with no checks. Saving only records
 * the choice, and nothing is opened or loaded here.
 */
package com.belvitra.hoot.hoot;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The database tool: saves a lexicon database file, or "Internal", as the "database" setting.
 * WordStudyActivity loads it when it resumes, or falls back to the internal one.
 */
public class ToolsActivity extends AppCompatActivity {
    SharedPreferences shared;
    EditText etDatabase;
    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        setContentView(R.layout.activity_tools);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        etDatabase = findViewById(R.id.etDatabase);
        status = findViewById(R.id.tvToolsStatus);
        // Shows "Internal" while the setting has never been written.
        status.setText("Database: " + shared.getString("database", "Internal"));

        findViewById(R.id.btnUseFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = etDatabase.getText().toString().trim();
                if (path.isEmpty()) {
                    status.setText("Type the full path of a lexicon database file");
                } else if (!Utils.fileExist(path)) {
                    status.setText("No file at " + path);
                } else if (!isLexiconDatabase(path)) {
                    status.setText(path + " is not a lexicon database");
                } else {
                    useDatabase(path);
                }
            }
        });
        findViewById(R.id.btnInternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useDatabase("Internal");
            }
        });
    }

    private boolean isLexiconDatabase(String path) {
        // The whole path goes in as the location, with an empty name. The data test shows
        // isValidDatabase returning false for a missing file without creating it, and for a
        // non-database file without deleting it.
        DatabaseAccess file = DatabaseAccess.getInstance(getApplicationContext(), path, "");
        boolean valid = file.isValidDatabase();
        file.close();
        return valid;
    }

    private void useDatabase(String database) {
        // apply writes the setting in the background, but a reader in this process sees the new
        // value at once.
        shared.edit().putString("database", database).apply();
        status.setText("Database: " + database + " (loaded when you return to Word Study)");
    }
}
