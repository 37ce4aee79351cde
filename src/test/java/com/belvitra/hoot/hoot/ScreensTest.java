/*
 * Robolectric tests that open each screen in Word Study's options menu the way a user does. They
 * click the menu item, check which activity the resulting intent names, and build that activity
 * from it. The checks then run against the sample lexicon: card counts and quiz extras, settings
 * lists and validators, the database path tool, about, help, lookup, word judge, the game clock
 * and the tile tracker. Card files are written directly through CardDatabase, and the built-in
 * database gets an extra lexicon table where a test needs one. Idling the main looper delivers
 * spinner selections and advances the clock.
 */
package com.belvitra.hoot.hoot;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each screen opened from Word Study's options menu, as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Word study is opened on EAST, and the menu item's resulting intent is returned. It is null
     * if the item starts nothing.
     */
    static Intent fromMenu(int item) {
        WordStudyActivity ws = Robolectric.buildActivity(WordStudyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WordStudyActivity.class).putExtra("term", "EAST")).setup().get();
        shadowOf(ws).clickMenuItem(item);
        return shadowOf(ws).getNextStartedActivity();
    }

    /**
     * The assertion catches a menu item that opens the wrong screen before the activity is built.
     */
    static <T extends Activity> T open(Class<T> screen, int item) {
        Intent intent = fromMenu(item);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Lookup and word judge share the etWord, btnCheck and tvResult ids, so one helper types a
     * word, checks it and returns the result text.
     */
    static String enter(Activity a, String text) {
        ((EditText) a.findViewById(R.id.etWord)).setText(text);
        a.findViewById(R.id.btnCheck).performClick();
        return text(a, R.id.tvResult);
    }

    /**
     * Selecting without animation and then idling lets the spinner's posted onItemSelected
     * callback run before the next assertion.
     */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Each call points LexData's card file at the SAMPLE file for that box, so the last box set
     * stays current. The caller must close the returned database.
     */
    static SQLiteDatabase cardFile(String box) {
        LexData.setCardfile(new LexData.Cardbox("Hoot", "SAMPLE", box));
        CardUtils.createCardFolder();
        return new CardDatabase(RuntimeEnvironment.getApplication(), LexData.getCardfile(), null, 2).getWritableDatabase();
    }

    @Test
    public void cardBoxesCountCardsAndBeginTheirQuiz() {
        // The intent is taken first, so word study's setup finishes before the card files are
        // written.
        Intent intent = fromMenu(R.id.activity_cards);
        SQLiteDatabase db = cardFile("Words");
        CardDatabase.addWords(db, new String[]{"EAST", "SEAT"});
        db.close();
        db = cardFile("Lists");
        LexData.HList list = new LexData.HList();
        list.title = "Mine";
        // Both lists are stored with quiz type 2, which the screen later shows as Hooks.
        list.quiz_type = 2;
        CardDatabase.addList(db, list, Arrays.asList("AT", "AN", "IN"));
        list.title = "Zoo";
        CardDatabase.addList(db, list, Arrays.asList("AT"));
        db.close();
        ActivityController<CardBoxActivity> screen = Robolectric.buildActivity(CardBoxActivity.class, intent).setup();
        CardBoxActivity a = screen.get();
        assertEquals("Words: 2 cards, 2 due now", a.binding.CardItems.getText().toString());

        select(a.binding.CardTypeSpinner, 1);
        assertEquals("Hooks: 0 cards, 0 due now", a.binding.CardItems.getText().toString());
        // An empty box shows a toast and starts no quiz.
        a.binding.btnBeginQuiz.performClick();
        assertEquals("No cards to quiz in Hooks", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The file LexData now names does not exist, so counting and refusing an empty box create
        // no card file.
        assertFalse(new File(LexData.getCardfile()).exists());

        select(a.binding.CardTypeSpinner, 0);
        a.binding.wordCount.setText("1");
        a.binding.chkRandom.setChecked(true);
        // Random order and a word count of 1 go into the extras as "Random" and "1". "filter"
        // becomes "Due", and no listname is set for the words box.
        a.binding.btnBeginQuiz.performClick();
        Intent quiz = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Words Random 1 Due null", quiz.getStringExtra("cardbox") + " " + quiz.getStringExtra("order") + " "
                + quiz.getStringExtra("wordcount") + " " + quiz.getStringExtra("filter") + " " + quiz.getStringExtra("listname"));
        OtherQuizActivity q = Robolectric.buildActivity(OtherQuizActivity.class, quiz).setup().get();
        assertTrue(q.header.getText().toString().startsWith("Quizzing Words"));

        // Position 4 is the list box. It shows the list spinner and the chosen list's quiz type,
        // and hides the filter box.
        select(a.binding.CardTypeSpinner, 4);
        assertEquals(View.VISIBLE, a.binding.ListName.getVisibility());
        assertEquals("Quiz type: Hooks", a.binding.lqtype.getText().toString());
        assertEquals("Lists: 2 lists; Mine holds 3 words", a.binding.CardItems.getText().toString());
        assertEquals(View.GONE, a.binding.chkFilter.getVisibility());
        select(a.binding.ListNameSpinner, 1);
        a.binding.btnBeginQuiz.performClick();
        quiz = shadowOf(a).getNextStartedActivity();
        assertEquals("Lists Zoo", quiz.getStringExtra("cardbox") + " " + quiz.getStringExtra("listname"));
        // Cycling the activity as on return from the quiz refreshes the line, which then counts
        // the list picked at position 1 (Zoo).
        screen.pause().stop().restart().start().resume();   // back from the quiz
        assertEquals("Lists: 2 lists; Zoo holds 1 words", a.binding.CardItems.getText().toString());
    }

    @Test
    public void settingsListTheUsableLexiconsAndRefuseBadNumbers() {
        Intent intent = fromMenu(R.id.action_settings);
        // Flags 0 open the built-in database read-write. The BARE lexicon has only a word column,
        // so the settings leave it out and list only SAMPLE.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("hoot.db").getPath(), null, 0);
        db.execSQL("INSERT INTO tblLexicons (LexiconName) VALUES ('BARE')");
        db.execSQL("CREATE TABLE BARE (Word TEXT)");
        db.close();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        SettingsActivity.GeneralPreferenceFragment f = null;
        for (Fragment each : a.getFragmentManager().getFragments())
            if (each instanceof SettingsActivity.GeneralPreferenceFragment) f = (SettingsActivity.GeneralPreferenceFragment) each;
        ListPreference lexicon = (ListPreference) f.findPreference("lexicon");
        assertEquals(Arrays.asList("SAMPLE"), Arrays.asList(lexicon.getEntryValues()));
        // Opening settings has stored the theme default in shared preferences.
        assertEquals("Light Theme", PreferenceManager.getDefaultSharedPreferences(a).getString("theme", null));
        EditTextPreference font = (EditTextPreference) f.findPreference("listfont");
        // The list font validator rejects text that is not a number and accepts "30".
        assertFalse(font.getOnPreferenceChangeListener().onPreferenceChange(font, "big"));
        assertTrue(font.getOnPreferenceChangeListener().onPreferenceChange(font, "30"));
    }

    @Test
    public void toolsSaveTheDatabaseSetting() throws Exception {
        ToolsActivity a = open(ToolsActivity.class, R.id.action_tools);
        // Pressing the button with an empty field only prompts for a path.
        a.findViewById(R.id.btnUseFile).performClick();
        assertEquals("Type the full path of a lexicon database file", text(a, R.id.tvToolsStatus));
        ((EditText) a.findViewById(R.id.etDatabase)).setText("/no/such/lexicon.db");
        a.findViewById(R.id.btnUseFile).performClick();
        assertEquals("No file at /no/such/lexicon.db", text(a, R.id.tvToolsStatus));
        File notes = new File(a.getFilesDir(), "notes.db");
        Files.write(notes.toPath(), "some notes".getBytes());
        ((EditText) a.findViewById(R.id.etDatabase)).setText(notes.getPath());
        // A file that exists but is not a lexicon database is refused, and the message names the
        // path.
        a.findViewById(R.id.btnUseFile).performClick();
        assertEquals(notes.getPath() + " is not a lexicon database", text(a, R.id.tvToolsStatus));
        String file = a.getDatabasePath("hoot.db").getPath();
        ((EditText) a.findViewById(R.id.etDatabase)).setText(file);
        // The built-in database file is a valid lexicon and its path is saved. The Internal button
        // then resets the preference.
        a.findViewById(R.id.btnUseFile).performClick();
        assertEquals(file, PreferenceManager.getDefaultSharedPreferences(a).getString("database", null));
        a.findViewById(R.id.btnInternal).performClick();
        assertEquals("Internal", PreferenceManager.getDefaultSharedPreferences(a).getString("database", null));
    }

    @Test
    public void aboutShowsTheLexiconsAndHidesItsButtons() {
        AboutActivity a = open(AboutActivity.class, R.id.about_activity);
        assertEquals("SAMPLE", text(a, R.id.lexicons));
        assertEquals("Hoot", text(a, R.id.title));
        // All five of these buttons are hidden.
        for (int id : new int[]{R.id.btnNews, R.id.facebook, R.id.feedback, R.id.policy, R.id.rate})
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
    }

    @Test
    public void helpShowsItsPage() {
        HelpFileActivity a = open(HelpFileActivity.class, R.id.activity_help);
        // The default page is the help file with a Multi Search heading. An unknown "html" extra
        // loads a message naming that page.
        assertTrue(shadowOf(a.<android.webkit.WebView>findViewById(R.id.textNews)).getLastLoadDataWithBaseURL().data.contains("<h3>Multi Search</h3>"));
        a = Robolectric.buildActivity(HelpFileActivity.class, new Intent().putExtra("html", "nohelp.html")).setup().get();
        assertEquals("<p>There is no help page named nohelp.html.</p>",
                shadowOf(a.<android.webkit.WebView>findViewById(R.id.textNews)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void lookupGivesTheDefinitionAndHooks() {
        LookupActivity a = open(LookupActivity.class, R.id.activity_lookup);
        assertEquals("Type a word first", enter(a, " "));
        // Input is upper-cased, and the result puts the front hook before the word, then the
        // definition.
        assertEquals("l EAST\n\nthe direction of sunrise", enter(a, "east"));
        assertEquals("EASTX is not in SAMPLE", enter(a, "EASTX"));
    }

    @Test
    public void wordJudgeNeedsEveryWordValid() {
        WordJudgeActivity a = open(WordJudgeActivity.class, R.id.activity_judge);
        assertEquals("Type a word first", enter(a, ""));
        // Words may be separated by spaces or commas, and empty pieces are skipped, so ", slate"
        // is valid. A single unknown word makes the whole entry NOT VALID.
        assertEquals("VALID", enter(a, "east seat"));
        assertEquals("VALID", enter(a, ", slate"));
        assertEquals("NOT VALID", enter(a, "EAST, EASTX"));
    }

    @Test
    public void clockRunsOnlyTheWaitingPlayersTime() {
        ClockActivity a = open(ClockActivity.class, R.id.activity_timeclock);
        // Each player starts with 25:00. A click by a player ends that player's turn and runs only
        // the other player's clock.
        Button one = a.findViewById(R.id.btnPlayer1), two = a.findViewById(R.id.btnPlayer2);
        assertEquals("25:00 25:00", one.getText() + " " + two.getText());
        one.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("25:00 24:55", one.getText() + " " + two.getText());
        one.performClick();   // not player one's turn: nothing changes
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("25:00 24:50", one.getText() + " " + two.getText());
        two.performClick();
        // Thirty minutes drain player one's clock to 0:00, and it stops there. After that no clock
        // runs, even when player one clicks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("0:00 24:50", one.getText() + " " + two.getText());
        one.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0:00 24:50", one.getText() + " " + two.getText());
    }

    @Test
    public void tileTrackerCountsPlayedTiles() {
        TileTrackerActivity a = open(TileTrackerActivity.class, R.id.tile_tracker);
        View grid = a.findViewById(R.id.tileGrid);
        // Each tile button carries its letter as its tag and shows the letter with the count still
        // unseen.
        Button j = grid.findViewWithTag("J");
        assertEquals("100 tiles unseen", text(a, R.id.tvUnseen));
        grid.findViewWithTag("E").performClick();
        j.performClick();
        // J has one tile, so the second click leaves it at 0 and leaves the unseen total
        // unchanged. E and one J bring 100 down to 98.
        j.performClick();   // no J left: stays at 0
        assertEquals("J 0", j.getText().toString());
        assertEquals("E 11", ((Button) grid.findViewWithTag("E")).getText().toString());
        assertEquals("98 tiles unseen", text(a, R.id.tvUnseen));
        // Reset restores every count and the unseen total.
        a.findViewById(R.id.btnReset).performClick();
        assertEquals("J 1", j.getText().toString());
        assertEquals("100 tiles unseen", text(a, R.id.tvUnseen));
    }
}
