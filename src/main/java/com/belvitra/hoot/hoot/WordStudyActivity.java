/*
 * Shows a study page for the word passed in the launching intent's "term" extra: its definition,
 * its word-and-hooks text, and four result lists (anagrams, hook words, blank anagrams, and a
 * search picked in a spinner). On each resume it selects the word database and lexicon from
 * preferences, looks up the views again and re-runs every query, closing each previous cursor
 * before it is replaced. A tap on a row opens a follow-up search chosen by the tap-option setting.
 * A long-press records the word and its list so the context menu can copy, save or add that list
 * to card boxes, or start further searches. MCListAdapter binds each row, sizing text from the
 * list-font preference and colouring lowercase letters when colour-blanks is on.
 */
package com.belvitra.hoot.hoot;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreate only sets the theme, the layout and the toolbar. The database, views, listeners and
 * queries are all set up again in onResume, so changes made in Settings or Tools take effect when
 * the user returns to this screen.
 */
public class WordStudyActivity extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult by saveList and matched in onActivityResult
     * before the list is written to the chosen document.
     */
    private static final int CREATE_FILE = 1;
    private static final int PICK_TXT_FILE = 2;
    private static final int REQUEST_FOLDER = 9;
    AssetManager assetManager;
    TextView definition;
    DatabaseAccess databaseAccess;
    ListView lvAnagrams;
    ListView lvHooks;
    ListView lvBlankAnagrams;
    ListView lvOther;
    /**
     * One adapter per list; each is replaced by a new MCListAdapter whenever its cursor is
     * re-queried.
     */
    SimpleCursorAdapter AnagramCursorAdapter;
    SimpleCursorAdapter BlankAnagramCursorAdapter;
    SimpleCursorAdapter HookCursorAdapter;
    SimpleCursorAdapter OtherCursorAdapter;
    /**
     * setDatabase and resetDatabase reassign shared and prefs from the application context; both
     * contexts give the same default preference file.
     */
    SharedPreferences shared;
    SharedPreferences.Editor prefs;
    /**
     * Set by readPreferences on each resume before the queries run. MCListAdapter reads it at bind
     * time for the word column and uses 80% of it for the hook columns.
     */
    int listfontsize = 14;
    Typeface tile;
    boolean landscape;
    String themeName;
    /**
     * Sort clause passed unchanged to the anagram and hook queries and to most spinner searches,
     * and forwarded to SubActivity: shortest words first, then alphabetical within each length.
     */
    String ordering = " ORDER BY Length(Word), Word ";
    /**
     * Stays empty in this class; it is still passed to the hook, begins-with and ends-with queries
     * and in the extras sent for further searches.
     */
    String limits = "";
    /**
     * The studied word, taken from the "term" extra; every query in executeWordStudy and in the
     * spinner listener uses it.
     */
    String word;
    /**
     * limit comes from LexData.getMaxList and offset is reset to 0 on each resume; only the
     * anagram and blank-anagram queries use them.
     */
    int limit;
    int offset;
    /**
     * Card box database handle; each card action opens it for the card file it has just set and
     * closes it once the words are added.
     */
    private SQLiteDatabase cards;
    LexData.Cardbox cardBox;
    /**
     * Each cursor stays open while its adapter shows it and is closed just before executeWordStudy
     * or the spinner listener replaces it.
     */
    Cursor anagramCursor;
    Cursor hookCursor;
    Cursor blankAnagramCursor;
    Cursor otherCursor;
    TextView tvTiles;
    TextView tvWordHooks;
    EditText etFilter;
    /**
     * The list that context-menu actions, copyList, saveList and onActivityResult read from; it is
     * set by a long-press on a row or when a list gains focus.
     */
    ListView currentListView;
    Spinner stype;
    /**
     * Single-element arrays so the dialog's anonymous listeners can write to them;
     * quiztypeSelection holds the quiz-type spinner position plus one.
     */
    final int[] quiztypeSelection = new int[1];
    final boolean[] cancelled = { false };
    final String[] quiztitle = new String[1];
    /**
     * Parallel arrays: each column name in wordandhooks is bound to the view id at the same index
     * in wah, so InnerBack goes to R.id.ibh. wordonly and wo do the same for the plain row layout.
     */
    String[] wordandhooks = {"FrontHooks", "InnerFront", "Word", "InnerBack", "BackHooks" };
    int[] wah = { R.id.fh, R.id.ifh, R.id.word, R.id.ibh, R.id.bh };
    String[] wordonly = {"Word"};
    int[] wo = { R.id.word };
    /**
     * Upper-cased word of the last tapped or long-pressed row; the definition and follow-up search
     * actions of the context menu use it.
     */
    String selectedWord;
    /** The custom keyboard setting when Settings was opened; checked again on resume. */
    Boolean custom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are loaded before the theme is set. setStartTheme returns the theme name,
        // which bindView later compares with "Dark Theme" to pick the colour for blank letters.
        shared = PreferenceManager.getDefaultSharedPreferences(WordStudyActivity.this);
        prefs = shared.edit();
        themeName = Utils.setStartTheme(this);

        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Short displays (under 500 pixels high) or landscape get the layout without a toolbar;
        // only the other branch installs the toolbar as the action bar and sets its icon and
        // title.
        if (getScreenHeight() < 500 || landscape) {
                setContentView(R.layout.content_wordstudy);
        } else {
            setContentView(R.layout.activity_wordstudy);
            Toolbar myToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(myToolbar);
            // Any failure while setting the icon, such as a null action bar, is caught so the
            // title is still set on the toolbar.
            try {
                ActionBar ab = getSupportActionBar();
                ab.setIcon(R.mipmap.howl);
            }catch (Exception x) { }
            myToolbar.setTitle("Hoot 2.79");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // custom stays null until Settings has been opened from the menu, so this check never
        // recreates the activity on a resume that did not follow Settings.
        if (custom != null && custom != LexData.getCustomkeyboard()) recreate();
        // Order matters: setDatabase supplies databaseAccess, populateResources finds the views,
        // loadBundle reads the word and readPreferences sets the font size, all before
        // executeWordStudy queries and builds the adapters.
        setDatabase();
        populateResources();
        loadBundle();
        readPreferences();
        executeWordStudy();
        // The tile text is set again here because populateResources ran before loadBundle and so
        // showed the word held before this resume.
        tvTiles.setTextColor(LexData.getTileColor(this));
        tvTiles.setText(word);
    }

    private void loadBundle() {
        Bundle extras = getIntent().getExtras();
        // An empty extras bundle leaves word as it was.
        if (extras.isEmpty()) return;
        word = extras.getString("term");
        // word is already assigned at this point, so a blank term still replaces the old word; the
        // check only skips the log line.
        if (word.trim().length() == 0) return;
        Log.d("word", word);

    }

    /**
     * Looks up every view and attaches its listeners again. It runs on each resume, so it also
     * resets offset to 0 and the spinner to its first entry.
     */
    protected void populateResources() {
        tvTiles = findViewById(R.id.tvTiles);
        tvWordHooks = findViewById(R.id.tvWordAndHooks);

        assetManager = getAssets();
        // The tile font is loaded from the app's assets and applied to the word shown at the top
        // of the page.
        tile = Typeface.createFromAsset(assetManager, "fonts/nutiles.ttf");
        tvTiles.setTypeface(tile);
        tvTiles.setText(word);

        // The anagram and blank-anagram lists take at most limit rows, starting at offset 0.
        limit = LexData.getMaxList();
        offset = 0;

        definition = findViewById(R.id.tvDefinition);

        currentListView = lvAnagrams;

        //----------------------------------------------Anagrams------------------------------------------------
        lvAnagrams = findViewById(R.id.anagram_results);
        // Registering makes a long-press open menu_subsearch through onCreateContextMenu. The
        // long-click listener below runs first and returns false, so the list still goes on to
        // show the context menu.
        registerForContextMenu(lvAnagrams);
        // A tap upper-cases the row's word and hands it to processItemClick, which opens the
        // search chosen by the tap option.
        lvAnagrams.setOnItemClickListener (
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id){
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        processItemClick(selectedWord);
                    }
                }
        );
        lvAnagrams.setOnItemLongClickListener (
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id){
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        // Records which list was long-pressed so that the context actions read
                        // this list's cursor.
                        currentListView = lvAnagrams;
                        return false;
                    }
                }
        );

        //------------------------------------------Hooks listview--------------------------------------------
        lvHooks = findViewById(R.id.hook_results);
        // The hook, blank-anagram and other lists use the same tap and long-press handling, each
        // one recording itself as the current list when long-pressed.
        registerForContextMenu(lvHooks);
        lvHooks.setOnItemClickListener (
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id){
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        processItemClick(selectedWord);
                    }
                }
        );
        lvHooks.setOnItemLongClickListener (
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id){
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        currentListView = lvHooks;
                        return false;
                    }
                }
        );
        //--------------------------------BlankAnagrams listview-----------------------------------------
        lvBlankAnagrams = findViewById(R.id.ba_results);
        registerForContextMenu(lvBlankAnagrams);
        lvBlankAnagrams.setOnItemClickListener (
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        processItemClick(selectedWord);
                    }
                }
        );
        lvBlankAnagrams.setOnItemLongClickListener (
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id){
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        currentListView = lvBlankAnagrams;
                        return false;
                    }
                }
        );
        //-----------------------------------OtherSearches listview---------------------------------------
        lvOther = findViewById(R.id.other_results);
        registerForContextMenu(lvOther);
        lvOther.setOnItemClickListener (
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        processItemClick(selectedWord);
                    }
                }
        );
        lvOther.setOnItemLongClickListener (
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id){
                        TextView tvw = view.findViewById(R.id.word);
                        selectedWord = tvw.getText().toString().toUpperCase();
                        currentListView = lvOther;
                        return false;
                    }
                }
        );
        // The spinner lists LexData.wordStudySearchText. Its selected text is matched against the
        // cases in getOtherCursor, so the two must use the same strings.
        stype = findViewById(R.id.spExtOther);
        ArrayAdapter<?> adapter = new ArrayAdapter<>(this, R.layout.spinsmall, LexData.wordStudySearchText);
        stype.setAdapter(adapter);
        stype.setSelection(0);
        // Changing the spinner re-runs only the fourth list, through the selection listener
        // declared near the end of the class.
        stype.setOnItemSelectedListener(selection);
    }

    /**
     * Example: a stored "24" gives 24 * 0.7 = 16.8, which the int cast truncates to 16. A value
     * that Utils.isParsable rejects is replaced by "24" in preferences, so the result is 16 in
     * that case too.
     */
    private void readPreferences(){
        if (Utils.isParsable(shared.getString("listfont", "24"))) {
            listfontsize = Integer.parseInt(shared.getString("listfont", "24"));
        } else {
            prefs.putString("listfont", "24");
            prefs.apply();
            listfontsize = 24;
        }
        listfontsize = (int)(listfontsize * .7);
    }

    /**
     * Makes a list the current list when it gains focus, as an alternative to a long-press;
     * executeWordStudy attaches this listener to all four lists on each resume.
     */
    private void setOnFocusChangeListener(ListView listview) {
        listview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    currentListView = listview;
                    Log.d("Focus",listview.toString());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Each menu entry starts its activity and returns true. The settings and exit branches
        // have no return of their own, so they go on through the later checks and end at
        // super.onOptionsItemSelected.
        if (id ==  R.id.activity_multi) {
            Intent intent = new Intent(this, MultiSearchActivity.class);
            startActivity(intent);
            return true;
        }
        if (id ==  R.id.activity_cards) {
            // Card boxes on internal storage need no permission; any other location needs
            // Utils.permission to return true before the card box screen is opened.
            boolean canWrite = false;
            if (LexData.getCardslocation().equals("Internal")) {
                canWrite = true;
            } else {
                canWrite = Utils.permission(this);
            }
            if (canWrite) {
                Intent intent = new Intent(this, CardBoxActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(this, "Hoot doesn't have permission to write to storage", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }
        if (id ==  R.id.activity_timeclock) {
            Intent intent = new Intent(this, ClockActivity.class);
            startActivity(intent);
            return true;
        }
        if (id ==  R.id.tile_tracker) {
            Intent intent = new Intent(this, TileTrackerActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.activity_judge) {
            Intent intent = new Intent(this, WordJudgeActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.activity_lookup) {
            Intent intent = new Intent(this, LookupActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_settings) {
            // Records the keyboard setting so onResume can tell whether it changed. startActivity
            // returns at once, so resetDatabase runs before the user edits anything; the edits are
            // picked up by setDatabase on the next onResume.
            custom = LexData.getCustomkeyboard();
            openSettings();
            resetDatabase();
        }
        if (id == R.id.activity_help) {
            getHelp("help.html");
            return true;
        }
        if (id == R.id.about_activity) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_tools) {
            // As with settings, resetDatabase runs right after the tools screen is started, not
            // after it closes.
            openTools();
            resetDatabase();
            return true;
        }
        if (id == R.id.exit) {
            Utils.exitAlert(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a list to its cursor by the view's tag, which must be one of the four strings in the
     * cases; any other tag falls back to the anagram cursor. Example: a list tagged "Hooks" yields
     * hookCursor.
     */
    public Cursor getCursorFromView(ListView lvw) {
        Cursor cursor;
        String t = lvw.getTag().toString();
        switch (t) {
            case "Anagrams":
                cursor = anagramCursor;
                break;
            case "BlankAnagrams":
                cursor = blankAnagramCursor;
                break;
            case "Hooks":
                cursor = hookCursor;
                break;
            case "Other":
                cursor = otherCursor;
                break;
            default:
                cursor = anagramCursor;
        }
        return cursor;
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // All four lists share menu_subsearch. Which list the chosen action applies to comes from
        // currentListView, set by the long-press listener before the menu opens.
        getMenuInflater().inflate(R.menu.menu_subsearch, menu);
        super.onCreateContextMenu(menu, v, menuInfo);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        Cursor processCursor;
        // The cursor is fetched before the id check, from whichever list was last long-pressed or
        // focused.
        processCursor = getCursorFromView(currentListView);
        if (id < 1) return false;
        boolean canWrite = false;
        int i = 0;
        switch (id) {
            case R.id.copylist:
                copyList();
                return true;
            case R.id.savelist:
                getFileSpec(getCurrentFocus());
                return true;
            // The card cases share one pattern: check write access, point LexData at a Cardbox
            // named for the current lexicon and the box type, create its folder, open the card
            // database, add the words and close the database again.
            case R.id.wordcards:
                if (LexData.getCardslocation().equals("Internal")) {
                    canWrite = true;
                } else {
                    canWrite = Utils.permission(this);
                }
                if (canWrite) {
                    LexData.setCardfile(cardBox = new LexData.Cardbox("Hoot", LexData.getLexName(this), "Words"));
                    if (!CardUtils.createCardFolder()) {
                        Toast.makeText(this, "Failed to mkdirs", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    // The CardDatabase helper is opened at version 2 for the card file just set;
                    // the count it returns in i is the number the toast reports.
                    cards = new CardDatabase(this, LexData.getCardfile(), null, 2).getWritableDatabase();
                    int iWord = processCursor.getColumnIndex("Word");
                    List<String> highCards = new ArrayList<>();
                    // Rows are read from the first one onward, moving the list's own cursor. The
                    // first row is read straight after moveToFirst, so this action expects a
                    // non-empty list.
                    processCursor.moveToFirst();
                    highCards.add(processCursor.getString(iWord).toUpperCase());
                    while (processCursor.moveToNext()) highCards.add(processCursor.getString(iWord).toUpperCase());
                    i = CardDatabase.addWords(cards, highCards.toArray(new String[0]));
                    cards.close();
                    Toast.makeText(this, "Added " + i + "  words to Words", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Hoot doesn't have permission to write to storage", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.hookcards:
                if (LexData.getCardslocation().equals("Internal")) {
                    canWrite = true;
                } else {
                    canWrite = Utils.permission(this);
                }
                if (canWrite) {
                    LexData.setCardfile(cardBox = new LexData.Cardbox("Hoot", LexData.getLexName(this), "Hooks"));
                    if (!CardUtils.createCardFolder()) {
                        Toast.makeText(this, "Failed to mkdirs", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    cards = new CardDatabase(this, LexData.getCardfile(), null, 2).getWritableDatabase();
                    int iWord = processCursor.getColumnIndex("Word");
                    int ifront = processCursor.getColumnIndex("FrontHooks");
                    int iback = processCursor.getColumnIndex("BackHooks");
                    List<String> highCards = new ArrayList<>();
                    processCursor.moveToFirst();
                    // Only words with at least one front or back hook go into the Hooks box.
                    // Example: front hooks "S" and back hooks "" give 1 + 0 > 0 after trimming, so
                    // the word is added.
                    if (processCursor.getString(ifront).trim().length() + processCursor.getString(iback).trim().length() > 0)
                        highCards.add(processCursor.getString(iWord).toUpperCase());
                    while (processCursor.moveToNext())
                        if (processCursor.getString(ifront).trim().length() + processCursor.getString(iback).trim().length() > 0)
                            highCards.add(processCursor.getString(iWord).toUpperCase());
                    i = CardDatabase.addWords(cards, highCards.toArray(new String[0]));
                    cards.close();
                    Toast.makeText(this, "Added " + i + "  words to Hooks", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Hoot doesn't have permission to write to storage", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.addcards:
                return true;
            case R.id.listcards:
                if (LexData.getCardslocation().equals("Internal")) {
                    canWrite = true;
                } else {
                    canWrite = Utils.permission(this);
                }
                if (canWrite) {
                    LexData.setCardfile(cardBox = new LexData.Cardbox("Hoot", LexData.getLexName(this), "Lists"));
                    if (!CardUtils.createCardFolder()) {
                        Toast.makeText(this, "Failed to mkdirs", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    // For list cards the words are added later, by the dialog's Okay handler
                    // through addList, so this branch returns as soon as the dialog is shown.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.darkAlertDialog);
                    builder.setTitle("Quiz Type and List Title");
                    LayoutInflater inflater = this.getLayoutInflater();
                    View v = inflater.inflate(R.layout.listoptions, null);
                    builder.setView(v);
                    final EditText listtitle = v.findViewById(R.id.listtitle);
                    listtitle.setHint("List Title");
                    listtitle.setTextColor(Color.WHITE);
                    // The toast looks up qtype with the position chosen from LexData.quiztypes, so
                    // the two arrays are expected to list the quiz types in the same order.
                    final String[] qtype = getResources().getStringArray(R.array.qtypes);
                    Spinner quiztype = v.findViewById(R.id.quiztype);
                    ArrayAdapter<?> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, LexData.quiztypes);
                    quiztype.setAdapter(adapter);
                    quiztype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {
                            // Stored one-based: the first spinner entry gives quiz type 1, and
                            // addList treats type 2 as a hook quiz.
                            quiztypeSelection[0] = pos + 1;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    cancelled[0] = true;
                                }
                            }
                    );
                    builder.setPositiveButton("Okay",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // A title that is blank after trimming sets cancelled and adds
                                    // nothing; otherwise an HList is built with the chosen type
                                    // and title, and addList stores the current list's words in
                                    // it.
                                    quiztitle[0] = listtitle.getText().toString().trim();
                                    LexData.HList myList = new LexData.HList();
                                    myList.quiz_type = quiztypeSelection[0];
                                    myList.title = listtitle.getText().toString().trim();
                                    // Example: spinner position 1 makes quiztypeSelection[0] = 2,
                                    // so qtype[2 - 1] names that type in the toast.
                                    Toast.makeText(getApplicationContext(), qtype[quiztypeSelection[0] - 1] + " - " + listtitle.getText().toString().trim(), Toast.LENGTH_LONG).show();
                                    if (myList.title.length() < 1) cancelled[0] = true;
                                    else
                                        addList(myList);
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                    return true;
                } else {
                    Toast.makeText(this, "Hoot doesn't have permission to write to storage", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.definition:
                // The word database is opened just for this lookup and closed again once the
                // definition dialog has been set up.
                databaseAccess.open();
                String definition;
                String term = selectedWord;
                definition = databaseAccess.getDefinition(term);
                Utils.wordDefinition(this, term, definition);
                databaseAccess.close();
                return true;
            case R.id.anagramcards:
                if (LexData.getCardslocation().equals("Internal")) {
                    canWrite = true;
                } else {
                    canWrite = Utils.permission(this);
                }
                if (canWrite) {
                    LexData.setCardfile(cardBox = new LexData.Cardbox("Hoot", LexData.getLexName(this), "Anagrams"));
                    if (!CardUtils.createCardFolder()) {
                        Toast.makeText(this, "Failed to mkdirs", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    cards = new CardDatabase(this, LexData.getCardfile(), null, 2).getWritableDatabase();
                    // The array is sized to the row count and filled through ++i from index 0, so
                    // i ends at count - 1 before it is reused for the number of cards added.
                    String[] highCards = new String[processCursor.getCount()];
                    int iWord = processCursor.getColumnIndex("Word");
                    processCursor.moveToFirst();
                    highCards[0] = processCursor.getString(iWord).toUpperCase();
                    while (processCursor.moveToNext())
                        highCards[++i] = processCursor.getString(iWord).toUpperCase();
                    // The words are passed through databaseAccess.getAnagrams, and its result, not
                    // the words themselves, goes to CardDatabase.addCards.
                    String[] anagrams = databaseAccess.getAnagrams(highCards);
                    i = CardDatabase.addCards(cards, anagrams);
                    cards.close();
                    Toast.makeText(this, "Added " + i + "  words to Anagrams", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Hoot doesn't have permission to write to storage. Maybe try again.", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.blankanagramcards:
                if (LexData.getCardslocation().equals("Internal")) {
                    canWrite = true;
                } else {
                    canWrite = Utils.permission(this);
                }
                if (canWrite) {
                    LexData.setCardfile(cardBox = new LexData.Cardbox("Hoot", LexData.getLexName(this), "BlankAnagrams"));
                    if (!CardUtils.createCardFolder()) {
                        Toast.makeText(this, "Failed to mkdirs", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    cards = new CardDatabase(this, LexData.getCardfile(), null, 2).getWritableDatabase();
                    String[] highCards = new String[processCursor.getCount()];
                    int iWord = processCursor.getColumnIndex("Word");
                    processCursor.moveToFirst();
                    // Same collection as for the Anagrams box; only the card file name differs.
                    highCards[0] = processCursor.getString(iWord).toUpperCase();
                    while (processCursor.moveToNext()) highCards[++i] = processCursor.getString(iWord).toUpperCase();
                    String[] anagrams = databaseAccess.getAnagrams(highCards);
                    i = CardDatabase.addCards(cards, anagrams);
                    cards.close();
                    Toast.makeText(this, "Added " + i + "  words to Blank Anagrams", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Hoot doesn't have permission to write to storage", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.other:
                return true;
            case R.id.wordstudy:
                // Opens another instance of this activity for the selected word, with a blank
                // ordering and the current limits, and without a transition animation.
                Intent intent1 = new Intent(this, WordStudyActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("term", selectedWord);
                bundle1.putInt("search", id);
                bundle1.putString("ordering", " ");
                bundle1.putString("limits", limits);
                intent1.putExtras(bundle1);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                this.overridePendingTransition(0, 0);
                return true;
            default:
                // Any other item id, such as a sub-search entry of menu_subsearch, is sent to
                // SubActivity as the "search" extra along with the word, ordering and limits.
                Toast.makeText(WordStudyActivity.this, "Please Wait!\r\nThis may take a minute...", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, SubActivity.class);
                Bundle b = new Bundle();
                b.putString("term", selectedWord);
                b.putInt("search", id);
                b.putString("ordering", ordering);
                b.putString("limits", limits);
                intent.putExtras(b);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                this.overridePendingTransition(0, 0);
                return true;
        }
    }

    /**
     * Turns the tap-option preference into a menu id, then either shows the definition here or
     * opens SubActivity with that id. Example: "Hook Words" gives opt 2 and so R.id.hookwords.
     * "Add to Card Box..." (opt 5) and any unlisted option (opt -1) both fall to the default
     * R.id.anagrams.
     */
    public void processItemClick(String item) {
        int opt = -1;
        switch (LexData.getTapOption()) {
            case "Word Builder":
                opt = 3;
                break;
            case "Definition":
                opt = 0;
                break;
            case "Add to Card Box...":
                opt = 5;
                break;
            case "Anagrams":
                opt = 1;
                break;
            case "Hook Words":
                opt = 2;
                break;
            case "Word Study":
                opt = 4;
                break;
        }
        if (opt == 0) {
            String definition;
            String term = item;
            databaseAccess.open();
            definition = databaseAccess.getDefinition(term);
            Utils.wordDefinition(this, term, definition);
            databaseAccess.close();
        } else {
            int id;
            switch (opt) {
                case 1:
                    id = R.id.anagrams;
                    break;
                case 2:
                    id = R.id.hookwords;
                    break;
                case 3:
                    id = R.id.wordbuilder;
                    break;
                case 4:
                    id = R.id.wordstudy;
                    break;
                default:
                    id = R.id.anagrams;
            }
            // Unlike the context-menu path, no "limits" extra is sent here.
            Intent intent = new Intent(this, SubActivity.class);
            Bundle b = new Bundle();
            b.putInt("search", id);
            b.putString("term", item);
            b.putString("ordering", ordering);
            intent.putExtras(b);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            this.overridePendingTransition(0, 0);
        }
    }

    /**
     * Runs every query for the current word inside one open and close of the database. Each old
     * cursor is closed just before its replacement, since the adapter built from it is replaced at
     * the same time.
     */
    public void executeWordStudy() {
        setOnFocusChangeListener(lvAnagrams);
        setOnFocusChangeListener(lvBlankAnagrams);
        setOnFocusChangeListener(lvHooks);
        setOnFocusChangeListener(lvOther);
        databaseAccess.open();
        String definition = databaseAccess.getDefinition(word);
        this.definition.setText(definition);
        tvWordHooks.setText(databaseAccess.getWordAndHooks(word));
        if (anagramCursor != null) anagramCursor.close();
        // The anagram list comes from the blank-anagram query with the bare word, using limit and
        // offset.
        anagramCursor = databaseAccess.getCursor_blankAnagrams(word,"" , ordering, limit, offset,false);
        showAnagramResults();
        if (hookCursor != null) hookCursor.close();
        hookCursor = databaseAccess.getCursor_hookwords(word, "", ordering, limits, false);
        showHookResults();
        if (blankAnagramCursor != null) blankAnagramCursor.close();
        // The blank-anagram list uses the same query with "?" appended to the word, and sorts by
        // Alphagram instead of by ordering.
        blankAnagramCursor = databaseAccess.getCursor_blankAnagrams(word+"?", "", "ORDER BY Alphagram", limit, offset, false);
        showBlankAnagramResults();
        if (otherCursor != null) otherCursor.close();
        // The fourth list depends on the spinner's current text; getOtherCursor returns null for
        // text that has no case.
        otherCursor =  getOtherCursor(stype.getSelectedItem().toString(), word);
        showOtherResults();
        databaseAccess.close();
    }

    /**
     * With show-hooks on, each row binds all five columns through wah; otherwise only Word goes to
     * R.id.word. The content-observer flag has the adapter watch its cursor for changes.
     */
    public void showAnagramResults() {
        if (LexData.getShowHooks()) {
            AnagramCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.mclistitem, anagramCursor, wordandhooks, wah, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        } else {
            AnagramCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.plainlistitem, anagramCursor, wordonly, wo, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        }
        lvAnagrams.setAdapter(AnagramCursorAdapter);
    }

    public void showHookResults() {
        if (LexData.getShowHooks()) {
            HookCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.mclistitem, hookCursor, wordandhooks, wah, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        } else {
            HookCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.plainlistitem, hookCursor, wordonly, wo, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        }
        // The view is looked up again by id rather than through lvHooks; both refer to
        // R.id.hook_results.
        ListView lvHook = findViewById(R.id.hook_results);
        lvHook.setAdapter(HookCursorAdapter);
    }

    public void showBlankAnagramResults() {
        if (LexData.getShowHooks()) {
            BlankAnagramCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.mclistitem, blankAnagramCursor, wordandhooks, wah, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        } else {
            BlankAnagramCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.plainlistitem, blankAnagramCursor, wordonly, wo, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        }
        ListView lvblankAnagram = findViewById(R.id.ba_results);
        lvblankAnagram.setAdapter(BlankAnagramCursorAdapter);
    }

    public void showOtherResults() {
        if (LexData.getShowHooks()) {
            OtherCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.mclistitem, otherCursor, wordandhooks, wah, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        } else {
            OtherCursorAdapter = new MCListAdapter(getBaseContext(), R.layout.plainlistitem, otherCursor, wordonly, wo, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        }
        ListView lvwOther = findViewById(R.id.other_results);
        lvwOther.setAdapter(OtherCursorAdapter);
    }

    /**
     * Maps the spinner text to a query on term; the cases must match LexData.wordStudySearchText.
     * Subwords span lengths 2 to LexData.getMaxLength(), and the word builder query passes 0 for
     * both limit and offset and sorts longest words first.
     */
    private Cursor getOtherCursor(String desc, String term) {
        Cursor c;
        switch(desc) {
            case "Subwords":
                c = databaseAccess.getCursor_subwords(2, LexData.getMaxLength(), term);
                break;
            case "Word Builder \u231b":
                c = databaseAccess.getCursor_subanagrams(term, "", "ORDER BY Length(Word) DESC",0, 0, false);
                break;
            case "Contains":
                c = databaseAccess.getCursor_contains(term, "", ordering, "", false);
                break;
            case "Contains All":
                c = databaseAccess.getCursor_superanagrams(term, "", ordering, false);
                break;
            case "Begins With":
                c = databaseAccess.getCursor_begins(term, "", ordering, limits, false);
                break;
            case "Ends With":
                c = databaseAccess.getCursor_ends(term, "" , ordering, limits, false);
                break;
            case "Misspells":
                c = databaseAccess.getCursor_misspells(term, ordering, false);
                break;
            case "Transpositions":
                c = databaseAccess.getCursor_transpositions(term);
                break;
            default:
                return null;
        }
        return c;
    }

    /**
     * Closes the word database first, then opens the preferences screen directly at the general
     * fragment with its header list hidden.
     */
    public void openSettings() {

        databaseAccess.close();
        Log.wtf("Tablet", "openSettings");

        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra( PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.GeneralPreferenceFragment.class.getName() );
        intent.putExtra( PreferenceActivity.EXTRA_NO_HEADERS, true );
        startActivity(intent);
    }

    public void openTools() {
        Intent intent = new Intent(this, ToolsActivity.class);
        startActivity(intent);
    }

    /**
     * The help activity receives the page name in the "html" extra and opens without a transition
     * animation.
     */
    public void getHelp(String file) {
        Intent intent = new Intent(this, HelpFileActivity.class);
        Bundle b = new Bundle();
        b.putString("html", file);
        intent.putExtras(b);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.overridePendingTransition(0, 0);
    }

    /**
     * Collects every word of the current list, upper-cased, into the Lists card file, keeping only
     * hooked words for quiz type 2. It returns true on every path, including when the card folder
     * cannot be created.
     */
    private boolean addList(LexData.HList hlist) {
        int i = 0;
        Cursor processCursor;
        processCursor = getCursorFromView(currentListView);
        LexData.setCardfile(cardBox = new LexData.Cardbox("Hoot", LexData.getLexName(this), "Lists"));
        if (!CardUtils.createCardFolder()) {
            Toast.makeText(this, "Failed to mkdirs", Toast.LENGTH_LONG).show();
            return true;
        }
        cards = new CardDatabase(this, LexData.getCardfile(), null, 2).getWritableDatabase();
        int listLength = processCursor.getCount();
        // Filled the same way as for anagram cards: index 0 first, then ++i for each later row, so
        // all listLength slots are used.
        String[] highCards = new String[listLength];
        int iWord = processCursor.getColumnIndex("Word");
        processCursor.moveToFirst();
        highCards[0] = processCursor.getString(iWord).toUpperCase();
        while (processCursor.moveToNext())
            highCards[++i] = processCursor.getString(iWord).toUpperCase();
        // i is reused as the loop index here and then holds the count returned by
        // CardDatabase.addList.
        if (hlist.quiz_type != 2) {
            List<String> hitList = new ArrayList<>();
            for(i=0;i < listLength;i++) hitList.add(highCards[i]);
            i = CardDatabase.addList(cards, hlist, hitList);
            cards.close();
            Toast.makeText(this, "Added " + i + " words to List", Toast.LENGTH_LONG).show();
        } else {
            // hook quizzes only take words that have front or back hooks
            int iFrontHooks = processCursor.getColumnIndex("FrontHooks");
            int iBackHooks = processCursor.getColumnIndex("BackHooks");
            List<String> hitList = new ArrayList<>();
            processCursor.moveToFirst();
            if (processCursor.getString(iFrontHooks).trim().length() + processCursor.getString(iBackHooks).trim().length() > 0)
                hitList.add(processCursor.getString(iWord).toUpperCase());
            while (processCursor.moveToNext())
                if (processCursor.getString(iFrontHooks).trim().length() + processCursor.getString(iBackHooks).trim().length() > 0)
                    hitList.add(processCursor.getString(iWord).toUpperCase());
            i = CardDatabase.addList(cards, hlist, hitList);
            cards.close();
            Toast.makeText(this, "Added " + i + "  words to Hooks", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Builds one upper-cased word per line, each followed by System.lineSeparator(), and places
     * the text on the clipboard as plain text. i starts at 1 for the first row and counts each
     * further row, so a three-row list reports 3.
     */
    private void copyList() {
        int i;
        StringBuilder sb = new StringBuilder();
        Cursor processCursor = getCursorFromView(currentListView);
        ClipboardManager cb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        i = 1;
        int iWord = processCursor.getColumnIndex("Word");
        String newLine = System.lineSeparator();
        processCursor.moveToFirst();
        sb.append(processCursor.getString(iWord).toUpperCase()+newLine);
        while (processCursor.moveToNext())
        {
            sb.append(processCursor.getString(iWord).toUpperCase() + newLine);
            i++;
        }
        Toast.makeText(getBaseContext(), "Copied " + i + "words to clipboard ", Toast.LENGTH_LONG).show();
        ClipData cd = ClipData.newPlainText("simple text", sb.toString());
        cb.setPrimaryClip(cd);

    }

    /**
     * Asks for a file name in a dialog and hands it to saveList. Storage permission is checked
     * before the dialog is built, and OK with an empty name just cancels the dialog.
     */
    private void getFileSpec(View v) {
        if (!(Utils.permission(this))) {
            Toast.makeText(this, "Hoot doesn't have permission to write to storage. Maybe try again.", Toast.LENGTH_LONG).show();
            return;
        }

        // The layout is created with Hoot.context while the EditText uses this activity as its
        // context.
        Context c = Hoot.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.darkAlertDialog);
        builder.setTitle("Save List to File");
        LinearLayout layout = new  LinearLayout(c);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText filename = new EditText(this);
        filename.setInputType(InputType.TYPE_CLASS_TEXT);
        filename.setHint("File Name");
        filename.setTextColor(Color.WHITE);
        layout.addView(filename);
        builder.setView(layout);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (filename.length() < 1) dialog.cancel();
                else {
                    String fn = filename.getText().toString();
                    try {
                        saveList(fn);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Height in pixels of the whole display, read from system resources rather than from this
     * window; onCreate compares it with 500 to choose a layout.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Completes the document-picker path of saveList: for CREATE_FILE with RESULT_OK and non-null
     * result data, Utils.writeList writes the current list's cursor to the returned Uri. The list
     * written is whichever one is current when the result arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        Cursor processCursor;
        processCursor = getCursorFromView(currentListView);
        Uri uri = null;
        if (requestCode == CREATE_FILE && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                uri = resultData.getData();
                Utils.writeList(this, processCursor, uri);
            }
        }
    }

    /**
     * Example: "words" is saved as "words.txt", while "words.txt" is kept as is. On the
     * document-picker path the write happens later in onActivityResult; otherwise the file is
     * written straight to the public Documents folder.
     */
    private void saveList(String fn) throws IOException {

        int i;
        Cursor processCursor = getCursorFromView(currentListView);
        i = 1;
        int iWord = processCursor.getColumnIndex("Word");
        String newLine = System.lineSeparator();
        String fnSav;
        if (fn.endsWith(".txt")) fnSav=fn; else fnSav = fn+".txt";

        if (Utils.usingSAF()) {
            // ACTION_CREATE_DOCUMENT lets the user choose where to save, with the file name
            // suggested and the picker starting in the Documents folder of primary storage.
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TITLE, fnSav);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
                    "com.android.externalstorage.documents", "primary:" + Environment.DIRECTORY_DOCUMENTS));
            startActivityForResult(intent, CREATE_FILE);
        } else {
            try {
                String path= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
                File folder = new File(path);
                // mkdirs only runs when the folder is missing; if it fails, a toast is shown and
                // nothing is written.
                if (!folder.exists() && !folder.mkdirs()) {
                    Log.e("savelist", "Can't mkdirs()" +folder.getAbsolutePath());
                    Toast.makeText(getBaseContext(), "Can't create folder for saving", Toast.LENGTH_LONG).show();
                    return;
                }
                String file = path + File.separator + fnSav;
                // try-with-resources closes the writer even if an append fails; the outer catch
                // then prints the stack trace and shows the failure toast.
                try (FileWriter writer=new FileWriter(file)) {
                    processCursor.moveToFirst();
                    writer.append(processCursor.getString(iWord).toUpperCase() +newLine);
                    while (processCursor.moveToNext())
                    {
                        // i starts at 1 for the first row and is raised once per further row, so
                        // it equals the number of lines written.
                        i++;
                        writer.append(processCursor.getString(iWord).toUpperCase() + newLine);
                    }
                }

                Toast.makeText(getBaseContext(), "Saving " + i + " words to " + file, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "Can't save the list", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Chooses the word database and lexicon from preferences, falling back to the built-in
     * database whenever the stored choice is blank or invalid. It then loads the lexicon, falling
     * back to the first valid or the default one, and records the result in preferences.
     */
    protected void setDatabase() {
        // String.replace swaps every occurrence of "files", turning the app's files directory path
        // into its databases directory path.
        LexData.internalFilesDir = getFilesDir().getAbsolutePath().replace("files", "databases");
        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs = shared.edit();
        String databaseName = shared.getString("database", "");
        if (databaseName.equals("")) {
            prefs.putString("database", "Internal");
            prefs.apply();
            databaseName = "Internal";
        }
        // A stored value that is not "Internal" and contains a separator is split at its last
        // separator. Example: "dir/sub/words.db" gives database "/words.db", since substring keeps
        // the separator, and path "dir/sub".
        if (!databaseName.equals("Internal") && databaseName.contains(File.separator)) {
            LexData.setDatabase(getApplicationContext(), databaseName.substring(databaseName.lastIndexOf(File.separator)));
            LexData.setDatabasePath(getApplicationContext(), databaseName.substring(0, databaseName.lastIndexOf(File.separator)));
        } else {
            // "Internal" and names without a separator use the built-in database set up by
            // Flavoring, with an empty path.
            Flavoring.addflavoring(getApplicationContext());
            LexData.setDatabasePath(getApplicationContext(), "");
        }

        databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());

        // An invalid database falls back to the built-in one, and the preference is rewritten to
        // "Internal" so the next call starts from it.
        if (!databaseAccess.isValidDatabase()) {
            Flavoring.addflavoring(getApplicationContext());
            LexData.setDatabasePath(getApplicationContext(), "");
            databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
            prefs.putString("database", "Internal");
            prefs.apply();
        }
        String lexiconname = shared.getString("lexicon", "");
        // A missing lexicon preference falls back to the first valid lexicon; if there is none,
        // the default database and lexicon are installed and a new DatabaseAccess is fetched.
        if (lexiconname.equals("")) lexiconname = databaseAccess.get_firstValidLexicon();
        if (lexiconname.equals("")) {
            //can't find any lexicons
            databaseAccess.defaultDBLexicon(this.getApplicationContext());
            databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
        }
        Structures.Lexicon l = databaseAccess.get_lexicon(lexiconname);
        LexData.setLexicon(this.getApplicationContext(), l.LexiconName);
        Utils.setLexiconPreference(this);
        // For a lexicon absent from this database, the first valid lexicon is used if it passes
        // checkLexicon; otherwise the default database and lexicon are restored and both
        // preferences are saved. A lexicon that exists but fails checkLexicon only raises
        // Utils.lexAlert.
        if (!(databaseAccess.lexiconExists(lexiconname))) {
            Toast.makeText(this.getApplicationContext(), "Lexicon " + l + " doesn't exist in current database", Toast.LENGTH_LONG).show();
            Structures.Lexicon defLex = databaseAccess.get_lexicon(databaseAccess.get_firstValidLexicon());
            if (!(databaseAccess.checkLexicon(defLex))) {
                databaseAccess.defaultDBLexicon(this.getApplicationContext());
                Toast.makeText(this, "Lexicons are not configured for app use. Resetting to default database/lexicon " + LexData.getLexName(this), Toast.LENGTH_LONG).show();
                Utils.setDatabasePreference(this);
                Utils.setLexiconPreference(this);
            } else {
                setLexicon(databaseAccess.get_firstValidLexicon());
            }
        } else {
            if (databaseAccess.checkLexicon(l)) {
                setLexicon(lexiconname);
            } else {
                Utils.lexAlert(this, lexiconname);
            }
        }

    }

    /**
     * Repeats the steps of setDatabase after Settings or Tools, except that the lexicon is fetched
     * and stored in LexData before the blank-name fallback, so LexData is first set from the
     * stored preference.
     */
    protected void resetDatabase() {
        LexData.internalFilesDir = getFilesDir().getAbsolutePath().replace("files", "databases");
        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefs = shared.edit();
        String databaseName = shared.getString("database", "");
        if (databaseName == "") {
            prefs.putString("database", "Internal");
            prefs.apply();
            databaseName = "Internal";
        }
        if (!databaseName.equals("Internal") && databaseName.contains(File.separator)) {
            LexData.setDatabase(getApplicationContext(), databaseName.substring(databaseName.lastIndexOf(File.separator)));
            LexData.setDatabasePath(getApplicationContext(), databaseName.substring(0, databaseName.lastIndexOf(File.separator)));
        } else {
            Flavoring.addflavoring(getApplicationContext());
            LexData.setDatabasePath(getApplicationContext(), "");
        }
        databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
        if (!databaseAccess.isValidDatabase()) {
            Flavoring.addflavoring(getApplicationContext());
            LexData.setDatabasePath(getApplicationContext(), "");
            databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
            prefs.putString("database", "Internal");
            prefs.apply();
        }
        String lexiconname = shared.getString("lexicon", "");
        Structures.Lexicon l = databaseAccess.get_lexicon(lexiconname);
        LexData.setLexicon(this.getApplicationContext(), l.LexiconName);
        Utils.setLexiconPreference(this);
        if (lexiconname.equals("")) lexiconname = databaseAccess.get_firstValidLexicon();
        if (lexiconname.equals("")) {
            //can't find any lexicons
            databaseAccess.defaultDBLexicon(this.getApplicationContext());
            databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());
        }
        if (!(databaseAccess.lexiconExists(lexiconname))) {
            Toast.makeText(this.getApplicationContext(), "Lexicon " + l + " doesn't exist in current database", Toast.LENGTH_LONG).show();
            Structures.Lexicon defLex = databaseAccess.get_lexicon(databaseAccess.get_firstValidLexicon());
            if (!(databaseAccess.checkLexicon(defLex))) {
                databaseAccess.defaultDBLexicon(this.getApplicationContext());
                Toast.makeText(this, "Lexicons are not configured for app use. Resetting to default database/lexicon " + LexData.getLexName(this), Toast.LENGTH_LONG).show();
                Utils.setDatabasePreference(this);
                Utils.setLexiconPreference(this);
            } else {
                setLexicon(databaseAccess.get_firstValidLexicon());
            }
        } else {
            if (databaseAccess.checkLexicon(l)) {
                setLexicon(lexiconname);
            } else {
                Utils.lexAlert(this, lexiconname);
            }
        }
    }

    /**
     * Loads the named lexicon into LexData. If checkLexicon rejects it, the default database and
     * lexicon replace it and the database preference is saved; the lexicon preference is saved in
     * every case.
     */
    public void setLexicon(String lexname) {
        Structures.Lexicon l = databaseAccess.get_lexicon(lexname);
        LexData.setLexicon(getApplicationContext(), l.LexiconName);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(Hoot.context);

        Log.d("setLex ", shared.getString("database", ""));
        Log.d("setLex ", shared.getString("lexicon", ""));
        Log.d("setLex ", LexData.getDatabasePath() + " - " + LexData.getDatabase());
        Log.d("setLex ", LexData.getLexName(this));

        if (!databaseAccess.checkLexicon(l)) {
            Toast.makeText(getApplicationContext(), "Failed to load lexicon " + LexData.getLexName(this), Toast.LENGTH_SHORT).show();
            databaseAccess.defaultDBLexicon(getApplicationContext());
            Utils.setDatabasePreference(this);
            Toast.makeText(getApplicationContext(), "Resetting to default database/lexicon " + LexData.getLexName(this), Toast.LENGTH_SHORT).show();
        }
        Utils.setLexiconPreference(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Re-runs only the fourth list when the spinner changes, opening the database for the query
     * and closing it after the new adapter is set.
     */
    final protected AdapterView.OnItemSelectedListener selection = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            databaseAccess.open();
            if (otherCursor != null) otherCursor.close();
            otherCursor = getOtherCursor(stype.getSelectedItem().toString(), word);
            showOtherResults();
            databaseAccess.close();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Overrides row binding so that each column's text size comes from listfontsize and lowercase
     * letters in the word can be coloured.
     */
    public class MCListAdapter extends SimpleCursorAdapter {

        protected Context mContext;
        protected int id;
        protected List<String> items ;

        public MCListAdapter(Context context, int layout, Cursor theCursor, String[] dbTerms, int[] sqlEl, int flags) {
            super(context, layout, theCursor, dbTerms, sqlEl, flags);
            this.mContext = context;
            this.id = layout;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            //FrontToBack Elements

            int iFH = cursor.getColumnIndex("FrontHooks");
            // All five columns are read whether or not the row layout shows them; the null checks
            // below skip the views that the plain layout lacks.
            int iIFH = cursor.getColumnIndex("InnerFront");
            int iW = cursor.getColumnIndex("Word");
            int iIBH = cursor.getColumnIndex("InnerBack");
            int iBH = cursor.getColumnIndex("BackHooks");

            String fh = cursor.getString(iFH);
            String ifh = cursor.getString(iIFH);

            String w = cursor.getString(iW);
            String ibh = cursor.getString(iIBH);
            String bh = cursor.getString(iBH);

            // Hook columns use 80% of the word size: with listfontsize 16, 16 * 0.8 = 12.8
            // truncates to 12.
            int smallfont = (int)(listfontsize * .8);

            TextView textView = view.findViewById(R.id.fh);
            if (textView != null) {
                textView.setTextSize(smallfont);
                textView.setText(fh);
            }
            textView = view.findViewById(R.id.ifh);
            if (textView != null) {
                textView.setTextSize(smallfont);
                textView.setText(ifh);
            }
            textView = view.findViewById(R.id.word);
            if (textView != null) {
                textView.setTextSize(listfontsize);
                // Each lowercase letter in the stored word is shown as its uppercase letter
                // wrapped in a font colour tag, with the colour chosen by theme. Example: "CaT"
                // becomes "C", a coloured "A", then "T"; cc - 32 turns 'a' (97) into 'A' (65).
                if(LexData.getColorBlanks()) {
                    StringBuilder sb = new StringBuilder();
                    boolean blankIt = false;
                    for (int i = 0; i < w.length(); i++) {
                        char cc = w.charAt(i);
                        if (Character.isLowerCase(cc)) {
                            switch (themeName) {
                                case "Dark Theme": {
                                    sb.append("<font color='#00ff88'>" + (char) (cc - 32) + "</font>");
                                    break;
                                }
                                default: {
                                    sb.append("<font color='#0033ee'>" + (char) (cc - 32) + "</font>");
                                }
                            }
                            blankIt = true;
                        } else {
                            sb.append(w.charAt(i));
                        }
                    }
                    // The text is only parsed as HTML when some letter was coloured. Android N and
                    // later take the legacy mode flag; older versions use the one-argument
                    // fromHtml.
                    if (blankIt) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            textView.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(sb.toString()));
                        }
                    } else textView.setText(w);
                } else {
                    textView.setText(w);
                }
            }
            textView = view.findViewById(R.id.ibh);
            if (textView != null) {
                textView.setTextSize(smallfont);
                textView.setText(ibh);
            }
            textView = view.findViewById(R.id.bh);
            if (textView != null) {
                textView.setTextSize(smallfont);
                textView.setText(bh);
            }
        }
    }
}
