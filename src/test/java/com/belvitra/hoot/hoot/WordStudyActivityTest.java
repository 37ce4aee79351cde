/*
 * Robolectric tests of WordStudyActivity, run by default on a 320x800dp screen, together with
 * static helpers that SlidesTest also uses. The helpers write preferences, set up the SAMPLE
 * lexicon, open the screen on a term, read words from cursor-backed lists, tap or long-press the
 * first anagram row, check the next started activity, press dialog buttons and open card box
 * databases. Most tests open the screen on CAT or TEA and act through these helpers, so
 * preferences and lexicon have to be set before study() builds the activity. The tests cover the
 * two layouts, the fourth list's spinner searches, tap and long-press actions, card boxes and
 * lists, options menu items, fallbacks for a missing database or lexicon, and theming.
 */
package com.belvitra.hoot.hoot;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h800dp")
public class WordStudyActivityTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Writes a Boolean or a String preference; any other value type fails on the String cast.
     * commit() writes at once, so the next activity that reads the preference sees the value.
     */
    static void set(String key, Object value) {
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(app()).edit();
        (value instanceof Boolean ? e.putBoolean(key, (Boolean) value) : e.putString(key, (String) value)).commit();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /** The internal database and sample lexicon, as Multi Search sets them up. */
    static void sample() {
        Flavoring.addflavoring(app());
        LexData.setDatabasePath(app(), "");
        LexData.setLexicon(app(), "SAMPLE");
    }

    /** Word Study on the term, as Multi Search opens it. */
    static WordStudyActivity study(String term) {
        // setup() takes the activity through create, start and resume; idling then runs the work
        // it posted, so the lists are filled before returning.
        WordStudyActivity a = Robolectric.buildActivity(WordStudyActivity.class,
                new Intent(app(), WordStudyActivity.class).putExtra("term", term)).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    static List<String> words(ListView lv) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each adapter item is cast to a Cursor and its Word column is read, so the lists must
            // be backed by cursors that have that column.
            Cursor c = (Cursor) lv.getAdapter().getItem(i);
            words.add(c.getString(c.getColumnIndex("Word")));
        }
        return words;
    }

    /** Long-presses the first anagram and picks the item of the context menu. */
    static boolean longPress(WordStudyActivity a, int itemId) {
        ListView lv = a.lvAnagrams;
        View row = lv.getAdapter().getView(0, null, lv);
        // The long-click listener runs first for row 0, as a real long press would. Robolectric
        // shows no context menu, so menu_subsearch is inflated into a throwaway PopupMenu only to
        // obtain the MenuItem that is passed to onContextItemSelected.
        lv.getOnItemLongClickListener().onItemLongClick(lv, row, 0, lv.getAdapter().getItemId(0));
        PopupMenu popup = new PopupMenu(a, row);
        a.getMenuInflater().inflate(R.menu.menu_subsearch, popup.getMenu());
        return a.onContextItemSelected(popup.getMenu().findItem(itemId));
    }

    static void tapFirst(WordStudyActivity a) {
        ListView lv = a.lvAnagrams;
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, lv.getAdapter().getItemId(0));
    }

    /** The next screen the activity started, checked to be c. */
    static Intent started(Activity a, Class<?> c) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen is checked once; if nothing was started, the result is null and getComponent()
        // throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Presses the latest dialog's positive button. */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String dialogText(int id) {
        return text((TextView) ShadowDialog.getLatestDialog().findViewById(id));
    }

    static SQLiteDatabase box(String boxtype) {
        // Selecting a box also changes LexData's current card file, which stays in effect for
        // later calls; the file must exist before it is opened read-only at schema version 2.
        LexData.setCardfile(new LexData.Cardbox("Hoot", "SAMPLE", boxtype));
        assertTrue(new File(LexData.getCardfile()).exists());
        return new CardDatabase(app(), LexData.getCardfile(), null, 2).getReadableDatabase();
    }

    @Test
    public void studiesAWordWithTheToolbarLayoutOnATallScreen() {
        WordStudyActivity a = study("CAT");
        assertNotNull(a.findViewById(R.id.toolbar));
        assertEquals("CAT", text(a.tvTiles));
        assertEquals("a small furry pet", text(a.definition));
        assertEquals("s CAT s", text(a.tvWordHooks));
        assertEquals("[ACT, CAT]", words(a.lvAnagrams).toString());
        assertEquals("[CATS, SCAT]", words(a.lvHooks).toString());
        assertTrue(words(a.lvBlankAnagrams).contains("ChAT"));
        assertEquals("[AT, CAT]", words(a.lvOther).toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void eachSpinnerSearchFillsTheFourthListOnAShortScreen() {
        WordStudyActivity a = study("TEA");
        // The short qualifier selects a layout without the toolbar that the tall layout has.
        assertNull(a.findViewById(R.id.toolbar));
        String[] expected = {"TEA", "ATE", "STEAM", "HEAT", "TEACH", "TEA", "SEA", "ETA"};
        Spinner stype = a.findViewById(R.id.spExtOther);
        for (int i = 0; i < expected.length; i++) {
            stype.setSelection(i);
            shadowOf(getMainLooper()).idle();
            // For spinner positions 0 to 7 the fourth list must contain the matching expected
            // word; the failure message is that search's name from LexData.wordStudySearchText.
            assertTrue(LexData.wordStudySearchText[i], words(a.lvOther).contains(expected[i]));
        }
    }

    @Test
    public void tapOptionsShowTheDefinitionOrOpenTheSubSearch() {
        WordStudyActivity a = study("CAT");
        // With no tapoption set, a tap shows the definition dialog titled with the tapped word,
        // ACT.
        tapFirst(a);
        assertEquals("ACT", dialogText(R.id.alertTitle));
        String[] options = {"Anagrams", "Hook Words", "Word Builder", "Add to Card Box...", "Word Study"};
        int[] searches = {R.id.anagrams, R.id.hookwords, R.id.wordbuilder, R.id.anagrams, R.id.wordstudy};
        Intent sub = null;
        for (int i = 0; i < options.length; i++) {
            set("tapoption", options[i]);
            tapFirst(a);
            // Each tapoption makes a tap start SubActivity with ACT and a search id; "Add to Card
            // Box..." is expected with the anagrams id. After the loop, sub holds the Word Study
            // intent.
            sub = started(a, SubActivity.class);
            assertEquals("ACT", sub.getStringExtra("term"));
            assertEquals(options[i], searches[i], sub.getIntExtra("search", 0));
        }
        // Word Study goes through SubActivity, which opens Word Study on the word and closes.
        SubActivity s = Robolectric.buildActivity(SubActivity.class, sub).setup().get();
        assertTrue(s.isFinishing());
        assertEquals("ACT", started(s, WordStudyActivity.class).getStringExtra("term"));
    }

    // Definition, Word Study, the sub-searches
    @Test
    public void longPressMenuOpensDefinitionWordStudyAndSubSearches() {
        WordStudyActivity a = study("CAT");
        longPress(a, R.id.definition);
        assertEquals("ACT", dialogText(R.id.alertTitle));
        longPress(a, R.id.wordstudy);
        assertEquals("ACT", started(a, WordStudyActivity.class).getStringExtra("term"));
        int[] ids = {R.id.anagrams, R.id.hookwords, R.id.wordbuilder, R.id.blankanagrams, R.id.contains, R.id.begins, R.id.ends};
        String[] heads = {"Anagrams", "Hook Words", "Word Builder", "Blank Anagrams", "Contains", "Begins With", "Ends With"};
        // One word each sub-search on ACT must list, in the same order as ids and heads.
        String[] found = {"CAT", "ACTS", "AT", "ACTs", "ACTS", "ACTS", "REACT"};
        for (int i = 0; i < ids.length; i++) {
            longPress(a, ids[i]);
            SubActivity s = Robolectric.buildActivity(SubActivity.class, started(a, SubActivity.class)).setup().get();
            assertTrue(text((TextView) s.findViewById(R.id.header)).startsWith(heads[i] + ": ACT"));
            assertTrue(heads[i], words((ListView) s.findViewById(R.id.lv)).contains(found[i]));
        }
    }

    // Clipboard, file, card boxes, lists
    @Test
    public void longPressMenuCopiesSavesAndFillsTheCardBoxes() throws Exception {
        WordStudyActivity a = study("CAT");
        longPress(a, R.id.copylist);
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String nl = System.lineSeparator();
        // Copy puts each anagram followed by the platform line separator on the clipboard.
        assertEquals("ACT" + nl + "CAT" + nl, cb.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(a, R.id.savelist);
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(R.id.custom);
        ((EditText) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).setText("cats");
        ok();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        assertEquals("cats.txt", pick.getStringExtra(Intent.EXTRA_TITLE));
        File f = new File(a.getFilesDir(), "cats.txt");
        // Returning a file URI as the picker's result makes the activity write the list to that
        // file, read back here as UTF-8.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals("ACT" + nl + "CAT" + nl, new String(Files.readAllBytes(f.toPath()), "UTF-8"));

        for (int id : new int[]{R.id.wordcards, R.id.hookcards, R.id.anagramcards, R.id.blankanagramcards}) {
            longPress(a, id);
        }
        String[][] cards = {{"Words", "CAT"}, {"Hooks", "ACT"}, {"Anagrams", "ACT"}, {"BlankAnagrams", "ACT"}};
        // The Words box receives the studied term CAT, while the other three boxes receive ACT,
        // the pressed anagram row.
        for (String[] card : cards) assertNotNull(CardDatabase.getCard(box(card[0]), card[1]));
        assertNull(CardDatabase.getCard(box("Anagrams"), "CAT"));

        // A list with an empty title is not stored, so only "Pets" appears; spinner position 2 is
        // saved as quiz_type 3, and the list holds CAT.
        addList(a, "", 0);
        addList(a, "Pets", 2);
        assertEquals("[Pets]", java.util.Arrays.toString(CardDatabase.getListTitles(box("Lists"))));
        LexData.HList list = CardDatabase.getList(box("Lists"), "Pets");
        assertEquals(3, list.quiz_type);
        assertNotNull(CardDatabase.getListWord(box("Lists"), list.id, "CAT"));
    }

    /** Adds the anagram list as a titled list with the quiz type at that spinner position. */
    static void addList(WordStudyActivity a, String title, int type) {
        longPress(a, R.id.listcards);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.listtitle)).setText(title);
        ((Spinner) d.findViewById(R.id.quiztype)).setSelection(type);
        ok();
    }

    @Test
    public void optionsItemsOpenTheirScreens() {
        WordStudyActivity a = study("CAT");
        int[] ids = {R.id.activity_multi, R.id.activity_cards, R.id.activity_timeclock, R.id.tile_tracker,
                R.id.activity_judge, R.id.activity_lookup, R.id.action_settings, R.id.activity_help,
                R.id.about_activity, R.id.action_tools};
        Class<?>[] screens = {MultiSearchActivity.class, CardBoxActivity.class, ClockActivity.class,
                TileTrackerActivity.class, WordJudgeActivity.class, LookupActivity.class, SettingsActivity.class,
                HelpFileActivity.class, AboutActivity.class, ToolsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each options item must start the screen at the same index in screens.
            shadowOf(a).clickMenuItem(ids[i]);
            started(a, screens[i]);
        }
        shadowOf(a).clickMenuItem(R.id.exit);
        // Exit does not start a screen; it shows a confirmation dialog.
        assertEquals("Exit Hoot?", dialogText(R.id.alertTitle));
    }

    @Test
    public void missingDatabaseAndLexiconFallBackToTheInternalSample() {
        set("database", "/nowhere/lexicons.db");
        set("lexicon", "NOPE");
        // A database path that does not exist and an unknown lexicon both reset to the internal
        // database and SAMPLE, and a toast names the missing lexicon.
        WordStudyActivity a = study("CAT");
        assertEquals("Internal", a.shared.getString("database", ""));
        assertEquals("SAMPLE", LexData.getLexName(a));
        assertEquals("SAMPLE", a.shared.getString("lexicon", ""));
        assertEquals("Lexicon NOPE doesn't exist in current database", ShadowToast.getTextOfLatestToast());
        assertEquals("a small furry pet", text(a.definition));
    }

    // A database whose only lexicon is unusable
    @Test
    public void databaseWithNoUsableLexiconFallsBackToTheSample() {
        File file = new File(app().getFilesDir(), "bare.db");
        // The database has a tblLexicons table whose only row, BARE, has no word data behind it,
        // so opening it falls back to the internal database.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE tblLexicons (LexiconName TEXT)");
        db.execSQL("INSERT INTO tblLexicons VALUES ('BARE')");
        db.close();
        set("database", file.getPath());
        set("lexicon", "SAMPLE");
        WordStudyActivity a = study("CAT");
        assertEquals("Internal", a.shared.getString("database", ""));
        assertEquals("a small furry pet", text(a.definition));
    }

    // Tiles keep the colour of the theme the open screen has
    @Test
    public void tilesFollowTheThemeOfTheScreen() {
        ActivityController<WordStudyActivity> c = Robolectric.buildActivity(WordStudyActivity.class,
                new Intent(app(), WordStudyActivity.class).putExtra("term", "CAT")).setup();
        set("theme", "Dark Theme");
        // The theme changes after the first screen is created; pausing and resuming it keeps black
        // tile text, while a screen opened afterwards uses white.
        c.pause().resume();
        assertEquals(Color.BLACK, c.get().tvTiles.getCurrentTextColor());
        assertEquals(Color.WHITE, study("CAT").tvTiles.getCurrentTextColor());
    }
}
