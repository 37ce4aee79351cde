package com.belvitra.hoot.hoot;

/**
 * Word Judge: one or more words in, VALID when the lexicon holds every one, NOT VALID otherwise.
 */
public class WordJudgeActivity extends LookupActivity {

    @Override
    protected String buttonText() {
        return "Judge";
    }

    @Override
    protected String check(String text) {
        for (String word : text.split("[\\s,]+"))
            if (!word.isEmpty() && !inLexicon(word)) return "NOT VALID";
        return "VALID";
    }
}
