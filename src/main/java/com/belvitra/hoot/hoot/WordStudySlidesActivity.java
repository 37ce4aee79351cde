/*
 * Shows a word-study slide deck: it reads a word list from the launching intent, shows each word
 * with its hooks and definition, and keeps a spinner and a status line in step with the current
 * word. loadBundle builds wordlist, coloring lowercase letters (blanks) when that option is on,
 * and wires the spinner. showSlides then puts the first word into the word view. Each text change
 * on that view runs wordWatcher, which reloads the definition, hooks, status and sorted letters
 * for wordlist[currentID] from the database.
 */
package com.belvitra.hoot.hoot;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;


public class WordStudySlidesActivity extends SlidesActivity {

    @Override
   protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Set the listener only once for the word
        word.addTextChangedListener(wordWatcher);
        //Hide the word list and show the hooks
        lv.setVisibility(View.GONE);
        tvWordHooks.setVisibility(View.VISIBLE);
        loadBundle();
        showSlides();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Show Alphagrams?
        if(LexData.ShowAlpha){
            // The alphagram label and the answer view are shown or hidden together, so answer is
            // visible only when ShowAlpha is set.
            tvalpha.setVisibility(View.VISIBLE);
            answer.setVisibility(View.VISIBLE);
        } else {
            tvalpha.setVisibility(View.GONE);
            answer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadBundle(){
        Bundle bundle = this.getIntent().getExtras();

        // An empty extras bundle leaves header, wordlist and spinner untouched.
        if (bundle.isEmpty() ) {
            return;
        }
        else {
            header.setText("Slides for " + bundle.getString("desc"));
            String[] words = bundle.getStringArray("Words");
            // wordlist always matches words in length, so an index into one is valid for the
            // other.
            wordlist = new SpannableString[words.length];
            if (words.length == 0) {    //NO WORDS
                // With zero words, the spinner gets no adapter or listener.
                return;
            } else { // Color the blank letters
                if (LexData.getColorBlanks()) {
                    for (int i = 0; i < words.length; i++) {
                        boolean altered = false;
                        SpannableStringBuilder spn = new SpannableStringBuilder();
                        for (int j = 0; j < words[i].length(); j++) {
                            char ch = words[i].charAt(j);
                            // A lowercase letter marks a blank; it is shown upper-cased in a theme
                            // color, e.g. "CaT" under the light theme becomes "C<font
                            // color='#1e90ff'>A</font>T".
                            if (Character.isLowerCase(ch)) {

                                switch(themeName) {
                                    case "Dark Theme":
                                        spn.append("<font color='#87cefa'>" + (char)(ch - 'a' +'A') + "</font>");
                                        break;
                                    case "Light Theme":
                                    // Any theme other than "Dark Theme" gets the light-theme
                                    // color.
                                    default:
                                        spn.append("<font color='#1e90ff'>" + (char)(ch - 'a' +'A') + "</font>");
                                }


                                altered = true;
                            } else spn.append(words[i].charAt(j));
                        }
                        // Words without blanks skip HTML parsing and are stored as plain text.
                        if (altered) {
                            // API 24 and up needs the flags overload of fromHtml; older versions
                            // only have the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                wordlist[i] = SpannableString.valueOf(Html.fromHtml(spn.toString(), Html.FROM_HTML_MODE_LEGACY));
                            }
                            else {
                                wordlist[i] = SpannableString.valueOf(Html.fromHtml(spn.toString()));
                            }

                        } else wordlist[i] = SpannableString.valueOf(words[i]);
                    }
                } else {
                    for (int i = 0; i<words.length; i++){
                        wordlist[i] = SpannableString.valueOf(words[i]);
                    }
                }
            }
            // The spinner lists the raw strings, so blanks appear there in lowercase.
            ArrayAdapter<String> wordsAdapter = new ArrayAdapter<String>(this, R.layout.spincenter, words);
            selector.setAdapter(wordsAdapter);
            selector.setOnItemSelectedListener(selection);
        }
    }
    @Override
    public void showSlides() {
        // This setText fires wordWatcher, which reads wordlist[currentID] rather than index 0.
        word.setText(wordlist[0]);
        databaseAccess.open();
        // String.valueOf drops the color spans, so the lookup sees the upper-cased word.
        tvWordHooks.setText(databaseAccess.getWordAndHooks(String.valueOf(wordlist[0])));
        databaseAccess.close();
    }
//----------------------------------------------------------------------------------
// TextWatcher
//----------------------------------------------------------------------------------
    private final TextWatcher wordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            databaseAccess.open();
            // Show definition and hooks for the current word
            String word = String.valueOf(wordlist[currentID]);
            definition.setText(databaseAccess.getDefinition(word));
            tvWordHooks.setText(databaseAccess.getWordAndHooks(word));
            // For example, currentID 2 of 10 words reads "Showing 3/10 words from " plus the
            // lexicon name.
            status.setText("Showing " +   (currentID + 1) + "/" + wordlist.length + " words from " + LexData.getLexName(getApplicationContext()));
            // Keeps the spinner on the word shown, whatever changed currentID.
            selector.setSelection(currentID);
            databaseAccess.close();
            answer.setText(databaseAccess.sortString(word));
        }
    };

}
