/*
 * Exercises the card box database on a real SQLite file under Robolectric: where card files go,
 * how cards move between boxes and when they fall due, and how named word lists share a box. Each
 * test picks a box through LexData.setCardfile, creates the folder, then opens a CardDatabase
 * helper on that file, which tearDown closes. Times are Unix seconds, so schedule checks compare
 * against now() with a few seconds of slack.
 */
package com.belvitra.hoot.hoot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardDatabaseDataTest {
    /**
     * One day in seconds, matching the second-based timestamps that cards store.
     */
    private static final long DAY = 86400;
    private Application app;
    private CardDatabase helper;
    private SQLiteDatabase cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit is used rather than apply, so the setting is already stored when setCardfile
        // reads it to choose the folder.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("cardslocation", "Internal").commit();
    }

    @After
    public void tearDown() {
        if (helper != null) helper.close();
    }

    private void openBox(String boxtype) {
        // The three names make up the file name; the Anagrams box gives "Hoot_SAMPLE_Anagrams.db",
        // as the first test checks.
        LexData.setCardfile(new LexData.Cardbox("Hoot", "SAMPLE", boxtype));
        // The folder must exist before the helper can create the database file inside it.
        assertTrue(CardUtils.createCardFolder());
        helper = new CardDatabase(app, LexData.getCardfile(), null, 2);
        cards = helper.getWritableDatabase();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void assertAbout(long expected, long actual) {
        // Five seconds of slack covers the time between the code under test reading the clock and
        // this check.
        assertTrue(expected + " ~ " + actual, Math.abs(expected - actual) <= 5);
    }

    private static List<String> questions(Cursor c) {
        List<String> q = new ArrayList<>();
        while (c.moveToNext()) q.add(c.getString(c.getColumnIndex("question")));
        // Closes the cursor so the tests need not, which means it cannot be used afterwards.
        c.close();
        return q;
    }

    @Test
    public void cardFilesFollowTheCardsLocation() {
        openBox("Anagrams");
        assertEquals(new File(app.getFilesDir(), "cards/Hoot_SAMPLE_Anagrams.db").getAbsolutePath(), LexData.getCardfile());
        assertTrue(new File(LexData.getCardfile()).exists());
        // The location change only affects the next setCardfile call. External puts files directly
        // in the app's external files folder, with no cards subfolder.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("cardslocation", "External").commit();
        LexData.setCardfile(new LexData.Cardbox("Hoot", "SAMPLE", "Words"));
        assertEquals(new File(app.getExternalFilesDir(null), "Hoot_SAMPLE_Words.db").getAbsolutePath(),
                LexData.getCardfile());
    }

    @Test
    public void cardsMoveThroughTheBoxesOnTheirSchedule() {
        openBox("Anagrams");
        // Returns how many cards were new: AEST is already there on the second call, so only
        // EILNST counts.
        assertEquals(2, CardDatabase.addCards(cards, new String[]{"AEST", "ACT"}));
        assertEquals(1, CardDatabase.addCards(cards, new String[]{"AEST", "EILNST"}));
        LexData.ZWord card = CardDatabase.getCard(cards, "AEST");
        // A new card starts in box 0, has never been marked correct, and is due at once.
        assertEquals(0, card.cardbox);
        assertEquals(0, card.last_correct);
        assertTrue(card.next_scheduled <= now());

        // forward raises the box, the correct count and the streak, stamps last_correct and
        // schedules by box: box 1 is due in one day and box 2 in two days.
        card = CardDatabase.moveCard(cards, "AEST", CardUtils.boxmove.forward.ordinal());
        assertEquals(1, card.cardbox);
        assertEquals(1, card.correct);
        assertEquals(1, card.streak);
        assertAbout(now(), card.last_correct);
        assertAbout(now() + DAY, card.next_scheduled);
        card = CardDatabase.moveCard(cards, "AEST", CardUtils.boxmove.forward.ordinal());
        assertEquals(2, card.cardbox);
        assertAbout(now() + 2 * DAY, card.next_scheduled);
        // dtDate turns seconds into a Date, whose time is in milliseconds.
        assertEquals(card.next_scheduled * 1000, CardUtils.dtDate(card.next_scheduled).getTime());

        long lastCorrect = card.last_correct;
        // back drops the card from box 2 straight to box 0 and clears the streak, but keeps the
        // correct count and the last correct time. The card is due again in 600 seconds, which is
        // ten minutes.
        card = CardDatabase.moveCard(cards, "AEST", CardUtils.boxmove.back.ordinal());
        assertEquals(0, card.cardbox);
        assertEquals(0, card.streak);
        assertEquals(2, card.correct);
        assertEquals(lastCorrect, card.last_correct);
        assertAbout(now() + 600, card.next_scheduled);
        assertNull(CardDatabase.getCard(cards, "NOPE"));

        // AEST is not due for ten minutes, so only the "Due" query leaves it out, and "All" lists
        // it after the two due cards. "Random" with "2" returns two cards.
        assertEquals(Arrays.asList("ACT", "EILNST"), questions(helper.getScheduledCards(cards, "Due", "", "Due")));
        assertEquals(Arrays.asList("ACT", "EILNST", "AEST"), questions(helper.getScheduledCards(cards, "Due", "", "All")));
        assertEquals(2, questions(helper.getScheduledCards(cards, "Random", "2", "All")).size());
    }

    @Test
    public void listsCollectWordsUnderATitleAndScheduleThem() {
        openBox("Lists");
        LexData.HList fruit = new LexData.HList();
        fruit.title = "Fruit";
        fruit.quiz_type = 4;
        // addList returns the number of words it added, and it sets the list's id, which is
        // compared below.
        assertEquals(2, CardDatabase.addList(cards, fruit, Arrays.asList("LEMON", "MELON")));
        LexData.HList more = new LexData.HList();
        more.title = "Fruit";
        more.quiz_type = 1;
        // A second list with an existing title joins that list: only APPLE is new, and the stored
        // list keeps the first quiz_type, 4.
        assertEquals(1, CardDatabase.addList(cards, more, Arrays.asList("MELON", "APPLE")));
        LexData.HList colours = new LexData.HList();
        colours.title = "Colours";
        colours.quiz_type = 2;
        CardDatabase.addList(cards, colours, Arrays.asList("BLUE", "MELON"));

        LexData.HList stored = CardDatabase.getList(cards, "Fruit");
        assertEquals(fruit.id, stored.id);
        assertEquals(4, stored.quiz_type);
        // Titles come back in alphabetical order.
        assertArrayEquals(new String[]{"Colours", "Fruit"}, CardDatabase.getListTitles(cards));
        assertNull(CardDatabase.getList(cards, "Nothing"));

        assertEquals(3, questions(helper.getScheduledListCards(cards, "Fruit", "Random", "")).size());
        assertEquals(2, questions(helper.getScheduledListCards(cards, "Fruit", "Due", "2")).size());

        // Words are tracked per list, so moving MELON in Fruit leaves the same word in Colours at
        // box 0.
        LexData.HListWord melon = CardDatabase.moveListWord(cards, stored.id, "MELON", CardUtils.boxmove.forward.ordinal());
        assertEquals(1, melon.cardbox);
        assertAbout(now() + DAY, melon.next_scheduled);
        assertEquals(0, CardDatabase.getListWord(cards, colours.id, "MELON").cardbox);
        // MELON, now due in a day, comes last of the three Fruit words.
        assertEquals("MELON", questions(helper.getScheduledListCards(cards, "Fruit", "Due", "")).get(2));
    }
}
