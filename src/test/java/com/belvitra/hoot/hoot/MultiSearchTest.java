/*
 * Robolectric tests that drive the launcher's multi-search screen through its widgets. Each check
 * types letters, picks a search type by name, clicks Search and reads the words back from the
 * results list's cursor adapter. The checks then follow the intents that screen starts into word
 * study, the other-quiz screen and the slides, and build each target activity from that intent.
 * Static LexData state is cleared before every test, and again inside a test, so that the next
 * launch reads the database preference afresh, as a new process would.
 */
package com.belvitra.hoot.hoot;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiSearchTest {

    @Before
    public void newProcess() {
        // Clearing the cached database, path and lexicon makes the next launch choose them again
        // from preferences. The database test calls this directly after changing the preference;
        // without it the earlier launch's database would stay in use.
        LexData.setDatabase(null, null);
        LexData.setDatabasePath(null, null);
        LexData.setLexicon(null, null);
    }

    /**
     * setup() takes the activity through create, start and resume. The MAIN/LAUNCHER intent
     * matches how the home screen opens it.
     */
    static MultiSearchActivity launch() {
        return Robolectric.buildActivity(MultiSearchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /**
     * The type must match an entry of MultiSearchActivity.searchTypes exactly, because its
     * position there becomes the spinner selection. Words come back in adapter order, so callers
     * can compare them with an ordered list.
     */
    static List<String> search(MultiSearchActivity a, String letters, String type) {
        a.binding.etEntry.setText(letters);
        a.binding.SearchType.setSelection(Arrays.asList(MultiSearchActivity.searchTypes).indexOf(type));
        a.binding.Search.performClick();
        List<String> words = new ArrayList<>();
        ListAdapter adapter = a.binding.mcresults.getAdapter();
        // If no search has set an adapter, the loop does not run and the result is an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each adapter item is the cursor moved to row i, so the "Word" column is read from
            // that row.
            Cursor c = (Cursor) adapter.getItem(i);
            words.add(c.getString(c.getColumnIndex("Word")));
        }
        return words;
    }

    @Test
    public void launcherSearchesThenOpensWordStudyQuizAndSlides() {
        MultiSearchActivity a = launch();
        assertEquals("SAMPLE", LexData.getLexName(a));

        // Letters made only of spaces count as no input: the list stays empty and the status asks
        // for letters.
        assertEquals(0, search(a, "  ", "Anagrams").size());
        assertEquals("Type some letters to search", a.binding.lblStatus.getText().toString());
        // Quizzing with no results shows a toast and starts no activity.
        a.binding.btnQuiz.performClick();
        assertEquals("No words to quiz: search first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The lowercase input comes back upper-cased in the status line, e.g. "lepna" becomes
        // LEPNA with its three anagrams in alphabetical order.
        List<String> words = search(a, "lepna", "Anagrams");
        assertEquals(Arrays.asList("PANEL", "PENAL", "PLANE"), words);
        assertEquals("Anagrams of LEPNA: 3 words in SAMPLE", a.binding.lblStatus.getText().toString());

        ListView lv = a.binding.mcresults;
        // Clicking row 0 (PANEL) opens word study, and the definition shown there is checked.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent study = shadowOf(a).getNextStartedActivity();
        assertEquals(WordStudyActivity.class.getName(), study.getComponent().getClassName());
        WordStudyActivity ws = Robolectric.buildActivity(WordStudyActivity.class, study).setup().get();
        assertEquals("a flat board", ws.definition.getText().toString());

        // The quiz receives the typed letters as the only element of "Words" plus the search type
        // name. Its anagram list must equal the search results.
        a.binding.btnQuiz.performClick();
        Intent quiz = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertArrayEquals(new String[]{"LEPNA"}, quiz.getStringArrayExtra("Words"));
        assertEquals("Anagrams", quiz.getStringExtra("search"));
        OtherQuizActivity q = Robolectric.buildActivity(OtherQuizActivity.class, quiz).setup().get();
        assertEquals("Quizzing Anagrams: LEPNA", q.header.getText().toString());
        assertEquals("LEPNA", q.word.getText().toString());
        assertEquals(words, q.anagramList);

        // The slides take the letters as "desc" and open on the first result.
        a.binding.btnSlides.performClick();
        Intent slides = shadowOf(a).getNextStartedActivity();
        assertEquals("LEPNA", slides.getStringExtra("desc"));
        WordStudySlidesActivity s = Robolectric.buildActivity(WordStudySlidesActivity.class, slides).setup().get();
        assertEquals("PANEL", s.word.getText().toString());
    }

    @Test
    public void eachSearchTypeRunsItsOwnSearch() {
        MultiSearchActivity a = launch();
        // A blank anagram shows the letter filled by the blank in lowercase, e.g. lEAST. The
        // slides colour it with exactly one span within the first five characters.
        assertTrue(search(a, "EAST", "Blank Anagrams").contains("lEAST"));
        a.binding.btnSlides.performClick();
        WordStudySlidesActivity s = Robolectric.buildActivity(WordStudySlidesActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(1, ((Spanned) s.word.getText()).getSpans(0, 5, ForegroundColorSpan.class).length);
        assertEquals(Arrays.asList("LEAST"), search(a, "EAST", "Hook Words"));
        List<String> built = search(a, "EAST", "Word Builder");
        assertTrue(built.containsAll(Arrays.asList("AS", "AT", "ATE", "SEAT")));
        // The activity keeps the last search's words and type in its fields after a Word Builder
        // search.
        assertTrue(a.words.containsAll(Arrays.asList("AS", "SEAT")));
        assertEquals("Word Builder", a.searchType);
    }

    @Test
    public void onlyTheControlsWithCodeShowQuizAndSlidesWithoutScrolling() {
        MultiSearchActivity a = launch();
        List<String> shown = new ArrayList<>();
        shownControls(a.binding.getRoot(), shown);
        // The expected ids are in view-tree order, so the layout order of the controls matters
        // here.
        assertEquals(Arrays.asList("etEntry", "SearchType", "Search", "btnQuiz", "btnSlides", "mcresults"), shown);
        assertTrue(a.binding.lblStatus.isShown());
        Rect r = new Rect();
        // A button counts as on screen without scrolling only if its visible rect is non-empty and
        // as tall as the whole view.
        for (View v : new View[]{a.binding.btnQuiz, a.binding.btnSlides})
            assertTrue(v.getLocalVisibleRect(r) && r.height() == v.getHeight() && r.height() > 0);
    }

    static void shownControls(View v, List<String> shown) {
        // This is a depth-first, parent-before-children walk. Only shown buttons, edit texts,
        // image views and adapter views are recorded, by their resource entry names.
        if (v.isShown() && (v instanceof Button || v instanceof EditText || v instanceof ImageView || v instanceof AdapterView))
            shown.add(v.getResources().getResourceEntryName(v.getId()));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            shownControls(((ViewGroup) v).getChildAt(i), shown);
    }

    @Test
    public void launcherSearchesTheDatabaseChosenInTools() throws Exception {
        MultiSearchActivity a = launch();
        File lexicon = new File(a.getFilesDir(), "mine.db");
        // The launch above fixes which file LexData.getDatabase() names, and that file is copied
        // as the base of a custom lexicon.
        Files.copy(a.getDatabasePath(LexData.getDatabase()).toPath(), lexicon.toPath());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(lexicon.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The doubled single quote is SQL's escape for an apostrophe inside a string literal.
        db.execSQL("INSERT INTO SAMPLE (Word, Alphagram, Definition) VALUES ('ZAX', 'AXZ', 'a slater''s hatchet')");
        db.close();
        // The running activity still reads the built-in database, so the added word is not found
        // until the preference changes and the process is simulated anew.
        assertEquals(0, search(a, "xaz", "Anagrams").size());
        WordStudyActivityTest.set("database", lexicon.getPath());
        newProcess();
        assertEquals(Arrays.asList("ZAX"), search(launch(), "xaz", "Anagrams"));

        // A path with no file behind it makes the launch fall back to the built-in lexicon, which
        // has no ZAX, and rewrites the preference to "Internal".
        WordStudyActivityTest.set("database", "/no/such/lexicon.db");
        newProcess();
        assertEquals(0, search(launch(), "xaz", "Anagrams").size());
        assertEquals("Internal", PreferenceManager.getDefaultSharedPreferences(a).getString("database", ""));

        // This file has a lexicon table whose word table lacks the other columns a search uses.
        // The launch still searches the built-in words and resets the preference.
        File unusable = new File(a.getFilesDir(), "unusable.db");
        db = SQLiteDatabase.openOrCreateDatabase(unusable, null);
        db.execSQL("CREATE TABLE tblLexicons (LexiconName TEXT)");
        db.execSQL("INSERT INTO tblLexicons VALUES ('BARE')");
        db.execSQL("CREATE TABLE BARE (WordID INTEGER, Word TEXT)");
        db.close();
        WordStudyActivityTest.set("database", unusable.getPath());
        newProcess();
        assertEquals(Arrays.asList("LATE", "TALE", "TEAL"), search(launch(), "tael", "Anagrams"));
        assertEquals("Internal", PreferenceManager.getDefaultSharedPreferences(a).getString("database", ""));
    }
}
