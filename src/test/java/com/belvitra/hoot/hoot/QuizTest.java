/*
 * Robolectric tests of OtherQuizActivity in its two modes. A search quiz gets "Words", "search"
 * and "desc" extras; a card-box quiz gets "cardbox", "order", "wordcount", "filter" and, for
 * lists, "listname". Shared helpers from WordStudyActivityTest load the sample lexicon, put words
 * into card boxes by long-pressing word-study buttons, set preferences and read dialogs. Answers
 * go in as entry text ending with a newline, and grading is checked both on screen and through
 * CardDatabase. Idling the main looper runs posted work and the quiz timers.
 */
package com.belvitra.hoot.hoot;

import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.belvitra.hoot.hoot.WordStudyActivityTest.app;
import static com.belvitra.hoot.hoot.WordStudyActivityTest.box;
import static com.belvitra.hoot.hoot.WordStudyActivityTest.dialogText;
import static com.belvitra.hoot.hoot.WordStudyActivityTest.longPress;
import static com.belvitra.hoot.hoot.WordStudyActivityTest.set;
import static com.belvitra.hoot.hoot.WordStudyActivityTest.study;
import static com.belvitra.hoot.hoot.WordStudyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static OtherQuizActivity quiz(Intent extras) {
        // setClass fills in the target component on the caller's intent, which carries only
        // extras. Idling afterwards runs whatever the activity posted during setup.
        OtherQuizActivity a = Robolectric.buildActivity(OtherQuizActivity.class,
                extras.setClass(app(), OtherQuizActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /**
     * words[0] becomes the description, so at least one word must be passed.
     */
    static OtherQuizActivity search(String type, String... words) {
        WordStudyActivityTest.sample();
        return quiz(new Intent().putExtra("Words", words).putExtra("search", type).putExtra("desc", words[0]));
    }

    /** The card-box quiz as Card Boxes starts it: all cards, by due date. */
    static OtherQuizActivity cards(String box, String listname) {
        // These are the extras the card box screen sends, with all cards taken in due order;
        // "listname" is added only for the list box.
        Intent i = new Intent().putExtra("cardbox", box).putExtra("order", "Due").putExtra("wordcount", "").putExtra("filter", "All");
        return quiz(listname == null ? i : i.putExtra("listname", listname));
    }

    static void type(OtherQuizActivity a, String... answers) {
        // The trailing newline submits the answer. A list of answers is therefore entered one
        // after another, each graded on its own.
        for (String s : answers) a.entry.setText(s + "\n");
    }

    /**
     * Down at (x0,y0) and up at (x1,y1) 10 ms later form one fling. Per the tests below, moving up
     * grades a card right, moving down grades it wrong, and moving left shows the next card.
     */
    static void swipe(OtherQuizActivity a, int x0, int y0, int x1, int y1) {
        a.sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        a.sv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void searchQuizCountsAnswersReviewsMissesInRedAndMovesOn() {
        OtherQuizActivity a = search("Anagrams", "ACT", "TEA");
        assertEquals("Quizzing Anagrams: ACT", text(a.header));
        assertEquals("ACT", text(a.word));
        // Lowercase "cat" is accepted, giving 1 of ACT's 2 anagrams. "TAC" is no word, so it is
        // recorded as incorrect.
        type(a, "cat", "TAC");
        assertEquals("1/2", text(a.answerCount));
        assertEquals("[TAC]", a.incorrectList.toString());
        // Review reveals the answers. Only the still-unsolved ACT row is drawn red, which the loop
        // checks row by row.
        a.review.performClick();
        assertEquals("Anagram 1/2: Solved 1 out of 2 words", text(a.status));
        assertTrue(text(a.incorrect).contains("TAC"));
        ListView lv = a.lv;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            TextView w = lv.getAdapter().getView(i, null, lv).findViewById(R.id.word);
            assertEquals(text(w), text(w).equals("ACT"), w.getCurrentTextColor() == Color.RED);
        }
        // The next question shows a new count of 0 of TEA's four anagrams. Shuffle keeps the
        // letters, so sorting them still gives AET, and alpha restores that order on screen.
        a.next2.performClick();
        assertEquals("TEA", text(a.word));
        assertEquals("0/4", text(a.answerCount));
        a.shuffle.performClick();
        assertEquals("AET", a.databaseAccess.sortString(text(a.word)));
        a.alpha.performClick();
        assertEquals("AET", text(a.word));
        type(a, "EAT");
        assertEquals("1/4", text(a.answerCount));
        a.entry.setText("TE");
        // Reset clears a half-typed answer.
        a.reset.performClick();
        assertEquals("", text(a.entry));
    }

    @Test
    public void cardBoxQuizMovesARightCardUpAndAMissedCardBack() {
        WordStudyActivity w = study("CAT");
        // Long-pressing these three buttons adds CAT's cards to the hook, anagram and
        // blank-anagram boxes.
        for (int id : new int[]{R.id.hookcards, R.id.anagramcards, R.id.blankanagramcards}) {
            longPress(w, id);
        }
        OtherQuizActivity a = cards("Anagrams", null);
        assertEquals("Quizzing Anagrams", text(a.header));
        // The anagram box holds one question with the two answers ACT and CAT, starting in box 0.
        assertTrue(text(a.status).startsWith("Anagram 1/1: Quizzing for 2 words in SAMPLE\r\nIn box 0"));
        type(a, "ACT", "CAT");
        assertEquals("Anagram 1/1: Solved 2 out of 2 words", text(a.status));
        LexData.ZWord card = CardDatabase.getCard(box("Anagrams"), "ACT");
        // Solving every answer moves the card up one box and schedules it more than 23 hours
        // ahead, in seconds since the epoch.
        assertEquals(1, card.cardbox);
        assertTrue(card.next_scheduled > System.currentTimeMillis() / 1000 + 23 * 3600);

        // Reviewing without answering counts as a miss. The card drops back to box 0 and is due
        // again within the hour.
        a = cards("Anagrams", null);
        a.review.performClick();
        card = CardDatabase.getCard(box("Anagrams"), "ACT");
        assertEquals(0, card.cardbox);
        assertTrue(card.next_scheduled < System.currentTimeMillis() / 1000 + 3600);

        // The hooks box asks one hook question for the word, and the blank-anagram box is not
        // empty.
        assertEquals("0/1", text(cards("Hooks", null).answerCount));
        assertNotEquals("0/0", text(cards("BlankAnagrams", null).answerCount));
    }

    // The system keyboard's action key sends what the field asks for
    @Test
    public void searchQuizTakesAnAnswerSentByTheKeyboardsActionKey() {
        OtherQuizActivity a = search("Anagrams", "ACT");
        // The mask keeps only the action bits of the IME options, which must be SEND. The editor
        // action then submits just as a newline does.
        assertEquals(EditorInfo.IME_ACTION_SEND, a.entry.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        a.entry.setText("cat");
        a.entry.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("1/2", text(a.answerCount));
    }

    // The card was graded by its last answer; Review must not grade it again
    @Test
    public void reviewAfterAFullSolveShowsNextAndMovesNoCard() {
        // Only the anagram box gets CAT's card here.
        longPress(study("CAT"), R.id.anagramcards);
        OtherQuizActivity a = cards("Anagrams", null);
        type(a, "ACT", "CAT");
        a.review.performClick();
        assertEquals(View.VISIBLE, a.next2.getVisibility());
        // The card stays in box 1, where the full solve put it.
        assertEquals(1, CardDatabase.getCard(box("Anagrams"), "ACT").cardbox);
    }

    @Test
    public void wordFlashcardsGradeBySwipeAndByTheScoringTimer() {
        WordStudyActivity w = study("CAT");
        longPress(w, R.id.wordcards);
        set("slideloop", true);
        // Word flashcards take no typed answer and show the definition. The "slideloop" preference
        // is on for the timer run below.
        OtherQuizActivity a = cards("Words", null);
        assertEquals(View.GONE, a.entry.getVisibility());
        assertEquals("a deed; to perform", text(a.definition));
        // An upward swipe grades ACT right, from box 0 to 1. A left swipe moves to CAT, and a
        // downward swipe grades CAT wrong, so it stays in box 0.
        swipe(a, 100, 500, 100, 100);
        assertTrue(text(a.status).startsWith("Moved ACT from box 0 to box 1"));
        assertEquals(1, a.totalCorrect);
        swipe(a, 300, 300, 100, 300);
        assertEquals("CAT", text(a.word));
        swipe(a, 100, 100, 100, 500);
        assertTrue(text(a.status).startsWith("Moved CAT from box 0 to box 0"));
        // Start on the last card, then pause.
        a.start.performClick();
        // Idling lets the started slideshow run its posted steps before the second click pauses
        // it.
        shadowOf(getMainLooper()).idle();
        a.start.performClick();

        a.first.performClick();
        ((CheckBox) a.findViewById(R.id.chkScore)).setChecked(true);
        // With scoring checked and a one-second step, each tick grades the shown card right. After
        // 1.1 s ACT goes from box 1 to 2 and CAT is shown; after another 1.1 s CAT goes from box 0
        // to 1.
        a.etSeconds.setText("1");
        a.start.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("CAT", text(a.word));
        assertEquals(2, CardDatabase.getCard(box("Words"), "ACT").cardbox);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, CardDatabase.getCard(box("Words"), "CAT").cardbox);
        // The totals cover the whole session: one right swipe plus two timer gradings, over the
        // two-card deck.
        assertEquals("You got 3 correct out of 2", dialogText(android.R.id.message));
    }

    // No Review on flashcards; a mark shows for one second after a grading
    @Test
    public void flashcardsShowNoReviewAndAMarkOnlyAfterAGrading() {
        longPress(study("CAT"), R.id.wordcards);
        OtherQuizActivity a = cards("Words", null);
        // Flashcards hide Review, and both marks are hidden until a card is graded.
        assertEquals(View.GONE, a.review.getVisibility());
        assertEquals(View.GONE, a.correct.getVisibility());
        assertEquals(View.GONE, a.wrong.getVisibility());
        swipe(a, 100, 100, 100, 500);
        assertEquals(View.VISIBLE, a.wrong.getVisibility());
        // The mark from the downward swipe is gone once 1000 ms have passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, a.wrong.getVisibility());
    }

    @Test
    public void listQuizAsksWhatTheListsQuizTypeNames() {
        WordStudyActivity w = study("CAT");
        // Lists L0 to L3 are made with quiz types 0 to 3. The header shows the matching
        // LexData.quiztypes name, and the first two types ask different numbers of questions for
        // CAT.
        for (int t = 0; t < 4; t++) WordStudyActivityTest.addList(w, "L" + t, t);
        String[] counts = {"0/2", "0/1"};
        for (int t = 0; t < 2; t++) {
            OtherQuizActivity a = cards("Lists", "L" + t);
            assertEquals("Quizzing L" + t + " (" + LexData.quiztypes[t] + ")", text(a.header));
            assertEquals(counts[t], text(a.answerCount));
        }
        OtherQuizActivity a = cards("Lists", "L0");
        type(a, "ACT", "CAT");
        // A full solve in a list quiz moves the list's own copy of ACT up to box 1.
        assertEquals(1, CardDatabase.getListWord(box("Lists"), CardDatabase.getList(box("Lists"), "L0").id, "ACT").cardbox);
        assertNotEquals("0/0", text(cards("Lists", "L2").answerCount));
        // Quiz type 3 turns the list quiz into word flashcards, with the definition shown.
        a = cards("Lists", "L3");
        assertEquals("Quizzing L3 (Words) : Flashcards", text(a.header));
        assertEquals("a deed; to perform", text(a.definition));
    }

    @Test
    public void backHidesTheKeyboardThenClearsTheEntryThenAsksToQuit() {
        set("customkeyboard", true);
        // The "customkeyboard" preference shows the in-app keyboard. Its key listener is reached
        // by reflection so key presses can be sent.
        OtherQuizActivity a = search("Anagrams", "ACT");
        assertEquals(View.VISIBLE, a.mKeyboardView.getVisibility());
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(a.mKeyboardView, "getOnKeyboardActionListener");
        keys.onKey('C', null);
        keys.onKey('A', null);
        assertEquals("CA", text(a.entry));
        // Each back press undoes one level: first it hides the keyboard, then it clears the entry
        // without any dialog, and only then does it ask to quit. Confirming finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, a.mKeyboardView.getVisibility());
        a.onBackPressed();
        assertEquals("", text(a.entry));
        assertNull(ShadowDialog.getLatestDialog());
        a.onBackPressed();
        assertEquals("Do you want to quit this Card box quiz ??", dialogText(R.id.alertTitle));
        WordStudyActivityTest.ok();
        assertTrue(a.isFinishing());
    }
}
