package com.belvitra.hoot.hoot;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        LexData.setDatabase(null, null);
        LexData.setDatabasePath(null, null);
        LexData.setLexicon(null, null);
    }

    static MultiSearchActivity launch() {
        return Robolectric.buildActivity(MultiSearchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    static List<String> search(MultiSearchActivity a, String letters, String type) {
        a.binding.etEntry.setText(letters);
        a.binding.SearchType.setSelection(Arrays.asList(MultiSearchActivity.searchTypes).indexOf(type));
        a.binding.Search.performClick();
        List<String> words = new ArrayList<>();
        ListAdapter adapter = a.binding.mcresults.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Cursor c = (Cursor) adapter.getItem(i);
            words.add(c.getString(c.getColumnIndex("Word")));
        }
        return words;
    }

    @Test
    public void launcherSearchesThenOpensWordStudyQuizAndSlides() {
        MultiSearchActivity a = launch();
        assertEquals("SAMPLE", LexData.getLexName(a));

        assertEquals(0, search(a, "  ", "Anagrams").size());
        assertEquals("Type some letters to search", a.binding.lblStatus.getText().toString());
        a.binding.btnQuiz.performClick();
        assertEquals("No words to quiz: search first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        List<String> words = search(a, "tsea", "Anagrams");
        assertEquals(Arrays.asList("EAST", "EATS", "ETAS", "SATE", "SEAT", "TEAS"), words);
        assertEquals("Anagrams of TSEA: 6 words in SAMPLE", a.binding.lblStatus.getText().toString());

        ListView lv = a.binding.mcresults;
        lv.performItemClick(lv.getAdapter().getView(4, null, lv), 4, 4);
        Intent study = shadowOf(a).getNextStartedActivity();
        assertEquals(WordStudyActivity.class.getName(), study.getComponent().getClassName());
        WordStudyActivity ws = Robolectric.buildActivity(WordStudyActivity.class, study).setup().get();
        assertEquals("a place to sit", ws.definition.getText().toString());

        a.binding.btnQuiz.performClick();
        Intent quiz = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertArrayEquals(words.toArray(), quiz.getStringArrayExtra("Words"));
        assertEquals("Anagrams", quiz.getStringExtra("search"));
        OtherQuizActivity q = Robolectric.buildActivity(OtherQuizActivity.class, quiz).setup().get();
        assertEquals("Quizzing Anagrams: TSEA", q.header.getText().toString());

        a.binding.btnSlides.performClick();
        Intent slides = shadowOf(a).getNextStartedActivity();
        assertEquals("TSEA", slides.getStringExtra("desc"));
        WordStudySlidesActivity s = Robolectric.buildActivity(WordStudySlidesActivity.class, slides).setup().get();
        assertEquals("EAST", s.word.getText().toString());
    }

    @Test
    public void eachSearchTypeRunsItsOwnSearch() {
        MultiSearchActivity a = launch();
        assertTrue(search(a, "EAST", "Blank Anagrams").contains("lEAST"));
        assertEquals(Arrays.asList("LEAST"), search(a, "EAST", "Hook Words"));
        List<String> built = search(a, "EAST", "Word Builder");
        assertTrue(built.containsAll(Arrays.asList("AS", "AT", "ATE", "SEAT")));
        assertTrue(a.words.containsAll(Arrays.asList("AS", "SEAT")));
        assertEquals("Word Builder", a.searchType);
    }
}
