/*
 * Hosts a single preference fragment, the only name isValidFragment accepts. The fragment loads
 * pref_general and refuses non-numeric values for the three number settings. It fills the lexicon
 * list from the current database, keeping only the names that pass checkLexicon.
 */
package com.belvitra.hoot.hoot;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: WordStudyActivity opens GeneralPreferenceFragment directly, without headers.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // The fragment name arrives with the launching intent, and any other class name is
        // refused.
        return GeneralPreferenceFragment.class.getName().equals(fragmentName);
    }

    public static class GeneralPreferenceFragment extends PreferenceFragment {
        // Number settings are parsed by the screens, so anything else is refused.
        private final Preference.OnPreferenceChangeListener numbersOnly = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning false makes the preference keep its previous value, so the screens
                // only ever parse values that passed isParsable.
                return Utils.isParsable(newValue.toString());
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
            findPreference("listfont").setOnPreferenceChangeListener(numbersOnly);
            findPreference("buildminimum").setOnPreferenceChangeListener(numbersOnly);
            findPreference("maxlist").setOnPreferenceChangeListener(numbersOnly);

            // Reads whichever database LexData names now, so the choices follow the current
            // database.
            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getActivity().getApplicationContext(),
                    LexData.getDatabasePath(), LexData.getDatabase());
            databaseAccess.open();
            List<String> names = new ArrayList<>();
            // Names from the open database; a lexicon that fails checkLexicon is left out, so it
            // cannot be chosen.
            for (String name : databaseAccess.get_lexiconNames())
                if (databaseAccess.checkLexicon(new Structures.Lexicon(name))) names.add(name);
            databaseAccess.close();
            ListPreference lexicon = (ListPreference) findPreference("lexicon");
            // Entries and values are the same names, so the stored "lexicon" value is the shown
            // name, which MultiSearchActivity reads back on a first start.
            lexicon.setEntries(names.toArray(new String[0]));
            lexicon.setEntryValues(names.toArray(new String[0]));
        }
    }
}
