/*
 * Fills the About screen with the app name, the installed version name, a fixed description and
 * the names of the lexicons in the lexicon database, then hides the buttons that lead outside the
 * app.
 */
package com.belvitra.hoot.hoot;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.belvitra.hoot.hoot.databinding.ActivityAboutBinding;

/**
 * About: the app's name and version, the lexicons of the database and what the app does.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.title.setText(getString(R.string.app_name));
        String version = null;
        try {
            // Asks the package manager for this app's own package; if the lookup fails, version
            // stays null.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null version shows empty text rather than "Version null".
        binding.versions.setText(version == null ? "" : "Version " + version);
        binding.AboutHead.setText("About");
        binding.about.setText("Hoot helps word-game players study words: anagrams, hooks, blank anagrams, quizzes, slides and card boxes.");
        binding.CreditsHead.setText("Lexicons");
        // The database is opened only long enough to copy the lexicon names into an array, so it
        // can be closed straight after the join.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
        databaseAccess.open();
        binding.lexicons.setText(TextUtils.join(", ", databaseAccess.get_lexiconNames()));
        databaseAccess.close();

        // They lead outside the app, and the project has no address for them.
        binding.btnNews.setVisibility(View.GONE);
        binding.facebook.setVisibility(View.GONE);
        binding.feedback.setVisibility(View.GONE);
        binding.policy.setVisibility(View.GONE);
        binding.rate.setVisibility(View.GONE);
    }
}
