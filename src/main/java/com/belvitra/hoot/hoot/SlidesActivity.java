/*
 * Abstract base; subclasses supply loadBundle and showSlides. onCreate binds every view of
 * content_slides, reads the list font setting, gets the DatabaseAccess and wires the navigation,
 * timer and quit buttons. The shared state is wordlist, with currentID as the index of the word
 * shown. The move listener, the selector listener and the timer all set currentID and then show
 * wordlist[currentID]. The timer moves by clicking next or first, so it keeps the same bounds as a
 * tap. onResume rereads LexData's flags, so a loop setting changed in Settings takes effect on
 * return.
 */
package com.belvitra.hoot.hoot;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the slides and the quiz: binds content_slides, moves through wordlist with the
 * selector, the first/previous/next/last buttons and the timer.
 */
public abstract class SlidesActivity extends AppCompatActivity {

    SharedPreferences shared;
    SharedPreferences.Editor prefs;
    String themeName;
    TextView word, header, status, definition, tvWordHooks, tvalpha, answer, answerCount, incorrect, textSeconds;
    EditText entry, etSeconds;
    Button etDummy;
    ImageButton first, previous, next, last, next2, review, shuffle, alpha, start, stop, quit, reset, correct, wrong;
    ListView lv;
    Spinner selector;
    View sv;
    /**
     * Starts empty; move returns early while it is empty, but selection indexes it directly, so
     * the selector's items must match it one for one.
     */
    SpannableString[] wordlist = new SpannableString[0];
    /**
     * Index of the shown word; stays 0 while the list is empty.
     */
    int currentID = 0;
    String mode;
    /**
     * True from startTimer until stopTimer, which lets the start button work as a toggle.
     */
    boolean flashcards = false, running = false;
    CountDownTimer timer;
    ArrayAdapter<String> adapter;
    List<String> anagramList = new ArrayList<>(), answerList = new ArrayList<>(), incorrectList = new ArrayList<>();
    MatrixCursor matrixCursor;
    SimpleCursorAdapter cursorAdapter;
    /**
     * Paired by index with to; SlidesListAdapter reads column from[i] into view to[i].
     */
    String[] from = {"FrontHooks", "InnerFront", "Word", "InnerBack", "BackHooks"};
    int[] to = {R.id.fh, R.id.ifh, R.id.word, R.id.ibh, R.id.bh};
    String[] plainfrom = {"Word"};
    int[] plainto = {R.id.word};
    int listfontsize = 24;
    Typeface tile;
    Keyboard qKeyboard;
    KeyboardView mKeyboardView;
    DatabaseAccess databaseAccess;

    protected abstract void loadBundle();

    public abstract void showSlides();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        prefs = shared.edit();
        themeName = Utils.setStartTheme(this);
        setContentView(R.layout.content_slides);

        word = findViewById(R.id.slideTextView);
        header = findViewById(R.id.header);
        status = findViewById(R.id.lblStatus);
        definition = findViewById(R.id.tvDefinitions);
        tvWordHooks = findViewById(R.id.tvWordAndHooks3);
        tvalpha = findViewById(R.id.tvAlphagram);
        answer = findViewById(R.id.answer);
        answerCount = findViewById(R.id.answerCount);
        incorrect = findViewById(R.id.incorrect);
        entry = findViewById(R.id.entry);
        lv = findViewById(R.id.lv);
        selector = findViewById(R.id.selector);
        sv = findViewById(R.id.swipepanel);
        etSeconds = findViewById(R.id.etSeconds);
        textSeconds = findViewById(R.id.tvseconds);
        etDummy = findViewById(R.id.etDummy);
        first = findViewById(R.id.btnFirst);
        previous = findViewById(R.id.btnPrevious);
        next = findViewById(R.id.btnNext);
        last = findViewById(R.id.btnLast);
        next2 = findViewById(R.id.btnNext2);
        review = findViewById(R.id.btnReview);
        shuffle = findViewById(R.id.btnShuffle);
        alpha = findViewById(R.id.btnAlpha);
        start = findViewById(R.id.btnStart);
        stop = findViewById(R.id.btnStop);
        quit = findViewById(R.id.btnQuit);
        reset = findViewById(R.id.btnReset);
        correct = findViewById(R.id.btnRight);
        wrong = findViewById(R.id.btnWrong);

        // Read as Word Study reads it: 70% of the setting, 24 when it is not a number.
        String font = shared.getString("listfont", "24");
        // A setting of "30" gives 21 (21.0); "abc" gives 16 (24 × .7 = 16.8, truncated).
        listfontsize = (int) ((Utils.isParsable(font) ? Integer.parseInt(font) : 24) * .7);

        databaseAccess = DatabaseAccess.getInstance(getApplicationContext(), LexData.getDatabasePath(), LexData.getDatabase());

        // All four buttons share move, which tells them apart by view id.
        first.setOnClickListener(move);
        previous.setOnClickListener(move);
        next.setOnClickListener(move);
        last.setOnClickListener(move);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { startTimer(); }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { if (timer != null) stopTimer(); }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null) stopTimer();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so slideLoop and the other flags reflect Settings after returning
        // from it.
        LexData.readFlags(this);
    }

    // First, previous, next and last stay put at the ends of the list.
    private final View.OnClickListener move = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no words there is nothing to show, and the last index would be -1.
            if (wordlist.length == 0) return;
            int id = v.getId();
            if (id == R.id.btnFirst) currentID = 0;
            else if (id == R.id.btnPrevious) currentID = Math.max(0, currentID - 1);
            else if (id == R.id.btnNext) currentID = Math.min(wordlist.length - 1, currentID + 1);
            else currentID = wordlist.length - 1;
            word.setText(wordlist[currentID]);
        }
    };

    protected AdapterView.OnItemSelectedListener selection = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The word watchers keep the selector in step; that echo must not show the word again.
            if (position == currentID && wordlist[position].toString().equals(word.getText().toString())) return;
            // A real pick: the selector position is the wordlist index.
            currentID = position;
            word.setText(wordlist[currentID]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // Each tick after the first (which comes at once) moves to the next word; at the end the
    // slides loop (setting) or the timer stops.
    public void startTimer() {
        hidekeyboard();
        // A second press stops the timer, so the start button toggles.
        if (running) {
            stopTimer();
            return;
        }
        // An empty box becomes "1", one second.
        if (etSeconds.length() < 1) etSeconds.setText("1");
        // Seconds to milliseconds with a 100 ms floor: "2.5" gives 2500, "0.05" gives 100.
        long interval = Math.max(100, (long) (Double.parseDouble(etSeconds.getText().toString()) * 1000));
        running = true;
        start.setImageResource(R.drawable.ic_stop_dark);
        // Integer.MAX_VALUE ms is about 24.8 days, so in practice only stopTimer ends it; onFinish
        // covers that limit.
        timer = new CountDownTimer(Integer.MAX_VALUE, interval) {
            // Belongs to each new timer, so every start or restart skips its own immediate first
            // tick.
            boolean ticked = false;

            @Override
            public void onTick(long millisUntilFinished) {
                if (!ticked) {
                    ticked = true;
                } else if (currentID < wordlist.length - 1) {
                    // performClick runs move, so a tick is bounded exactly like a tap.
                    next.performClick();
                } else if (LexData.slideLoop) {
                    first.performClick();
                } else {
                    // Last word and no loop: the timer ends and the start icon is reset.
                    stopTimer();
                }
            }

            @Override
            public void onFinish() {
                stopTimer();
            }
        }.start();
    }

    public void stopTimer() {
        // Cancels only an existing timer, but always resets the flag and icon, so it can be called
        // before any start.
        if (timer != null) timer.cancel();
        running = false;
        start.setImageResource(R.drawable.ic_start_dark);
    }

    /**
     * stopTimer clears running first, so startTimer then starts a new timer instead of toggling
     * off.
     */
    public void restartTimer() {
        stopTimer();
        startTimer();
    }

    public void hidekeyboard() {
        // With no focused view there is no window token and nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void longtoastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void shorttoastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the word-and-hook columns (the plain layout has only the word view); a row whose _id
     * is negative (get_RedCursorRow, a missed word) is shown in red.
     */
    public class SlidesListAdapter extends SimpleCursorAdapter {

        public SlidesListAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
            super(context, layout, c, from, to, flags);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // A negative _id marks a missed word.
            boolean missed = cursor.getLong(cursor.getColumnIndex("_id")) < 0;
            // Hook columns get 80% of the list size: 16 gives 12 (12.8, truncated).
            int smallfont = (int) (listfontsize * .8);
            // Uses the activity's from and to arrays; a layout that lacks a hook view is skipped
            // by the null check below.
            int[] ids = SlidesActivity.this.to;
            for (int i = 0; i < ids.length; i++) {
                TextView textView = view.findViewById(ids[i]);
                if (textView == null) continue;
                // The first bind keeps the layout's colours, so a reused row loses the red.
                if (textView.getTag() == null) textView.setTag(textView.getTextColors());
                // Colour is set on every bind: red for a missed row, otherwise the saved original,
                // so a recycled row that was red gets its colours back.
                textView.setTextColor(missed ? ColorStateList.valueOf(Color.RED) : (ColorStateList) textView.getTag());
                // The word view takes the full list size, and the hook views take the smaller one.
                textView.setTextSize(ids[i] == R.id.word ? listfontsize : smallfont);
                // A column is read only when its view exists, so a cursor for the plain layout
                // needs only Word and _id.
                textView.setText(cursor.getString(cursor.getColumnIndex(SlidesActivity.this.from[i])));
            }
        }
    }
}
