/*
 * Robolectric tests of the slides screen: each builds WordStudySlidesActivity from an intent
 * carrying a word array and a description, with the SAMPLE lexicon and preferences set through
 * WordStudyActivityTest's static helpers first. The first test drives the screen with the
 * navigation buttons, the selector spinner and the timer, checking the shown word, definition,
 * hooks, answer, status line and start button icon. The second checks which views are hidden and
 * which are shown. The main looper is idled after setup, after a spinner change and to advance the
 * timer, so that posted work runs before the assertions.
 */
package com.belvitra.hoot.hoot;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

    /**
     * Returns the resource id the button's current drawable was created from, which tells the
     * start button's start and stop icons apart.
     */
    static int drawable(ImageButton b) {
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void slidesMoveThroughTheWordsWithButtonsSelectorAndTimer() {
        WordStudyActivityTest.sample();
        // Preferences and lexicon are set before the activity is built, so setup() already sees
        // them.
        WordStudyActivityTest.set("showalpha", true);
        Intent intent = new Intent(WordStudyActivityTest.app(), WordStudySlidesActivity.class)
                .putExtra("Words", new String[]{"ACT", "CAT", "aPE"}).putExtra("desc", "ACT");
        WordStudySlidesActivity a = Robolectric.buildActivity(WordStudySlidesActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Slides for ACT", a.header.getText().toString());
        assertEquals("ACT", a.word.getText().toString());
        assertEquals("a deed; to perform", a.definition.getText().toString());
        assertEquals("ACT s", a.tvWordHooks.getText().toString());
        assertEquals("Showing 1/3 words from SAMPLE", a.status.getText().toString());

        a.next.performClick();
        assertEquals("CAT", a.word.getText().toString());
        assertEquals(View.VISIBLE, a.answer.getVisibility());
        assertEquals("ACT", a.answer.getText().toString());
        // Last jumps to the third word and next then stays on it, so moving forward does not wrap
        // round to the first word.
        a.last.performClick();
        a.next.performClick();
        // The extra "aPE" is shown upper-cased, with exactly one colour span over its three
        // letters.
        assertEquals("APE", a.word.getText().toString());
        assertEquals(1, ((Spanned) a.word.getText()).getSpans(0, 3, ForegroundColorSpan.class).length);
        assertEquals("a tailless primate", a.definition.getText().toString());
        // First then previous stays on ACT, so moving back does not wrap either.
        a.first.performClick();
        a.previous.performClick();
        assertEquals("ACT", a.word.getText().toString());

        ((Spinner) a.findViewById(R.id.selector)).setSelection(1);
        // Idling lets the spinner's selection listener run, and position 1 shows the second word,
        // CAT.
        shadowOf(getMainLooper()).idle();
        assertEquals("CAT", a.word.getText().toString());

        a.first.performClick();
        // With 2 seconds per slide from ACT, CAT shows after 2 seconds and APE 4 seconds later; at
        // the last word the status reads 3/3 and the button shows the start icon again.
        a.etSeconds.setText("2");
        a.start.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.ic_stop_dark, drawable(a.start));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("CAT", a.word.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("APE", a.word.getText().toString());
        assertEquals("Showing 3/3 words from SAMPLE", a.status.getText().toString());
        assertEquals(R.drawable.ic_start_dark, drawable(a.start));

        a.first.performClick();
        a.start.performClick();
        // Stop right after start cancels the timer, so ACT is still shown 4 seconds later.
        a.stop.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("ACT", a.word.getText().toString());
        a.quit.performClick();
        assertTrue(a.isFinishing());
    }

    // The quiz's controls stay hidden; the slides' own views show
    @Test
    public void slidesShowNoQuizControl() {
        WordStudyActivityTest.sample();
        WordStudyActivityTest.set("showalpha", true);
        Intent intent = new Intent(WordStudyActivityTest.app(), WordStudySlidesActivity.class)
                .putExtra("Words", new String[]{"ACT"}).putExtra("desc", "ACT");
        WordStudySlidesActivity a = Robolectric.buildActivity(WordStudySlidesActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.entry, R.id.guideButton, R.id.btnReview, R.id.btnNext2, R.id.btnShuffle,
                R.id.btnAlpha, R.id.btnReset, R.id.btnRight, R.id.btnWrong, R.id.btnAlign, R.id.btnDone, R.id.chkScore}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        assertEquals(0f, a.etDummy.getAlpha(), 0f);
        for (View v : new View[]{a.word, a.definition, a.tvWordHooks, a.answer, a.selector,
                a.first, a.previous, a.next, a.last, a.start}) {
            // isShown() is true only if the view and every ancestor are visible.
            assertTrue(v.isShown());
        }
    }
}
