/*
 * Runs anagram, hook, blank-anagram, word-builder and plain-word quizzes over a list of questions.
 * The questions come either from a search, passed in as a "Words" array, or as due cards from a
 * card-box database for the current lexicon. loadBundle fills wordlist and sets mode, cardbox or
 * searchType and justwords, and onCreate needs those values before it chooses which views to show.
 * Each time the word view's text changes, wordWatcher loads that question's answers into
 * anagramList, resets the answer views and, in Cards mode, reads the card's current state. Typed
 * guesses go through addAnswer into answerList or incorrectList, and review, swipes or the scoring
 * timer then move the card forward or back. goNext advances currentID, with updateShown and
 * keepList deciding which click grades the card and which change reloads the question.
 */
package com.belvitra.hoot.hoot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.BaseColumns;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import static com.belvitra.hoot.hoot.CardUtils.boxmove.back;
import static com.belvitra.hoot.hoot.CardUtils.boxmove.forward;

/**
 * Builds on SlidesActivity, whose inherited fields (wordlist, currentID, the answer lists and most
 * views) this class drives; setting the word view's text is what triggers each question to load.
 */
public class OtherQuizActivity extends SlidesActivity {

    /**
     * Writable handle on the card-box database, opened in loadBundle only in Cards mode and closed
     * by the exit dialog; every card move in this class sits behind a Cards-mode check, since the
     * handle stays null for searches.
     */
    private SQLiteDatabase cards;
    /**
     * Helper that owns the card file; the scheduling queries are called on it, while the static
     * CardDatabase calls take the cards handle directly.
     */
    CardDatabase cardDatabase;
    /**
     * Card state for the current question: before is read in wordWatcher when the question loads,
     * and update is what moveCard returns after grading, so the status lines can report the move
     * from before.cardbox to update.cardbox.
     */
    LexData.ZWord update, before;
    /**
     * The same before and after pair for list quizzes, read with getListWord and written with
     * moveListWord for the list ListID.
     */
    LexData.HListWord updateListWord, beforeListWord;
    /**
     * The named list being quizzed; its quiz_type is 1-based, so LexData.quiztypes is indexed with
     * quiz_type - 1, and type 2 reads entry 1.
     */
    LexData.HList hlist;
    /**
     * Intent extras kept by loadBundle; onResume reads listname from them again when it rebuilds
     * the header.
     */
    Bundle extrasBundle;
    /**
     * totalCorrect counts solved questions for the end-of-list and exit dialogs and is reset to 0
     * by finalExamGrade; ListID is hlist.id and is set only when a named list is quizzed.
     */
    int totalCorrect = 0, ListID;
    /**
     * Formats card dates as a three-letter month and two-digit day with US month names, whatever
     * the device locale is.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.US);
    /**
     * updateShown is true once the current card has been graded, so the next goNext click advances
     * instead of grading again; usingList marks a named-list quiz; keepList tells wordWatcher to
     * skip one reload after shuffle or alphagram rewrites the word.
     */
    boolean updateShown = false, usingList = false, keepList = false;
    /**
     * True when the card box is "Words" or a list whose quiz type is "Words": each question is
     * then a word shown with its hooks and definition, graded by swipes or the timer, with no
     * answer entry.
     */
    Boolean justwords = false;
    /**
     * Extras read in Cards mode; count is the requested word count as text and goes straight to
     * the scheduling query. searchType comes from the "search" extra for searches, and
     * showAnagrams sets it to cardbox in Cards mode.
     */
    String cardbox, order, count, filter, searchType;
    /**
     * Screen size in pixels, taken at the end of loadBundle.
     */
    double screenwidth, height;
    /**
     * When checked in Words quizzes, each timer tick moves the shown card forward as correct, and
     * reaching the end of a looping list stops instead of wrapping back to the first word.
     */
    CheckBox chkScore;

    /**
     * Puts the current question's letters in a random order. keepList is set before setText so
     * wordWatcher keeps the answers already found instead of loading the question afresh.
     */
    protected View.OnClickListener doShuffle = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetEntry();
            keepList = true;
            // The new order is written back into wordlist, so leaving the question and coming back
            // shows it rather than the order the question was loaded in.
            String shuffled = Utils.shuffle(wordlist[currentID].toString());
            wordlist[currentID] = SpannableString.valueOf(shuffled);
            word.setText(wordlist[currentID]);
        }
    };

    /**
     * Same steps as doShuffle, but the question is rewritten with the result of
     * databaseAccess.sortString; keepList again stops the reload and the found answers stay.
     */
    protected View.OnClickListener doAlphagram = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            resetEntry();
            keepList = true;
            String alphagram = databaseAccess.sortString(wordlist[currentID].toString());
            wordlist[currentID] = SpannableString.valueOf(alphagram);
            word.setText(wordlist[currentID]);
        }
    };

    /**
     * Handles the next2 button. In Cards mode a first click may grade the card and stop there; a
     * later click moves to the next question or handles the end of the list. Clearing the entry
     * and wrong guesses at the end readies the view for whatever wordWatcher loads next.
     */
    protected View.OnClickListener goNext = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Words quizzes grade here only when flashcards is off; onCreate and wordWatcher turn
            // it on for them, so their cards are graded by swipes or the timer instead.
            if (mode.equals("Cards")) {
                if (justwords) {
                    if (!flashcards) {
                        updateCard();
                    }
                }
                else if (!updateShown) {
                    // For an answer quiz not yet graded, updateCard is used when every answer was
                    // found (it still moves the card back if wrong guesses were shown) and
                    // missedCard otherwise. The click then returns without advancing, so the user
                    // reads the move before a second click moves on.
                    if (equalLists(anagramList,answerList)) {
                        updateCard();
                    } else {
                        missedCard();
                    }
                    updateShown = true;
                    return;
                }
            }

            // While the timer runs it is stopped, the next button is clicked and the timer is
            // started again unless this is the last question; the index step below then runs as
            // well.
            if (running) {
                stopTimer();
                next.performClick();
                if (currentID < wordlist.length - 1) {
                    startTimer();
                }
                Log.d("goNext", "running");
            }
            // Changing the word text fires wordWatcher, which loads the next question's answers
            // and status.
            if (currentID < wordlist.length - 1) {
                currentID++;
                word.setText(wordlist[currentID]);
            } else {
                // At the end of the list, Words quizzes stop the timer and show the grade; with
                // slide looping the index wraps to 0 unless the score box is checked, in which
                // case the timer stops; otherwise the grade dialog appears.
                Log.d("goNext", "end of list");
                longtoastMsg("End of List");
                if (justwords) {
                    Log.d("goNext", "justwords");
                    stopTimer();
                    finalExamGrade();
                } else if (LexData.slideLoop) {
                    if (chkScore.isChecked()) {
                        stopTimer();
                    } else {
                        currentID = 0;
                    }
                } else {
                    finalExamGrade();
                }
            }
            // Cleared on every path, including the end of the list, so wrong guesses never carry
            // into the next question.
            incorrectList.clear();
            incorrect.setText("");
            resetEntry();
            updateShown = false;
        }
    };

    /**
     * Handles the review button: shows wrong guesses, then either lists all answers for flash
     * quizzes or reveals the answers still missing, grades the card in Cards mode and offers the
     * next button.
     */
    protected View.OnClickListener showAnagrams = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Wrong guesses appear only now, each after three spaces, added to whatever incorrect
            // already shows.
            if (!(incorrectList.isEmpty())) {
                for (int i = 0; i < incorrectList.size(); i++) {
                    incorrect.append("   " + incorrectList.get(i));
                }
            }
            // Flash quizzes list all answers; the branch below is only for typed-answer quizzes.
            if (flashcards) {
                showFlashList();
            } else {
                // With no answers or all of them found there is nothing to reveal, so only the
                // next button is shown and no card is graded here.
                if (anagramList.isEmpty() || equalLists(anagramList, answerList)) {
                    next2.setVisibility(View.VISIBLE);
                } else {
                    // redList holds the missed answers: a copy of anagramList with each found
                    // answer removed once. Anagrams EAST, EATS, SEAT with SEAT found leave EAST
                    // and EATS. It has at least one entry here because equalLists returned false,
                    // so some answer is absent from answerList, and get(0) below always finds a
                    // word.
                    List<String> redList = new ArrayList<>();
                    for (int i = 0; i < anagramList.size(); i++) {
                        redList.add(anagramList.get(i));
                    }

                    for (int i = 0; i < answerList.size(); i++) {
                        redList.remove(answerList.get(i));
                    }

                    // Sorted so the query list and the red lines come out in alphabetical order.
                    Collections.sort(redList);
                    StringBuilder builder = new StringBuilder();
                    // Builds a quoted, comma-separated word list, for example 'EAST', 'EATS',
                    // which is passed to getCursor_getWords.
                    String elem = "'" + redList.get(0) + "'";
                    builder.append(elem);
                    for (int i = 1; i < redList.size(); i++) {
                        elem = ", '" + redList.get(i) + "'";
                        builder.append(elem);
                    }
                    databaseAccess.open();
                    // Word Builder results come longest first, then by word; other question types
                    // pass no ordering. This local filter hides the field of the same name.
                    String filter = " ORDER BY Length(Word) DESC, Word ";
                    // In Cards mode searchType takes the card box name so the Word Builder test
                    // below has a value to compare.
                    if (mode.equals("Cards")) { searchType = cardbox; }

                    Cursor cursor;
                    if (searchType.equals("Word Builder")) {
                        cursor = databaseAccess.getCursor_getWords(builder.toString(), filter, "", "");
                    } else {
                        cursor = databaseAccess.getCursor_getWords(builder.toString(), "", "", "");
                    }

                    // Each missed word becomes a row from get_RedCursorRow, added to the
                    // question's matrixCursor after the rows addAnswer added for found words.
                    while (cursor.moveToNext()) {
                        matrixCursor.addRow(databaseAccess.get_RedCursorRow(cursor));
                    }
                    cursor.close();

                    // The hooks setting picks the item layout and column mapping; both adapters
                    // read the same matrixCursor.
                    if (LexData.getShowQuixHooks()) {
                        cursorAdapter = new SlidesListAdapter(getBaseContext(), R.layout.mclistitemunscored, matrixCursor, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
                    } else {
                        cursorAdapter = new SlidesListAdapter(getBaseContext(), R.layout.sclistitem, matrixCursor, plainfrom, plainto, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
                    }

                    ((ListView) findViewById(R.id.lv)).setAdapter(cursorAdapter);

                    databaseAccess.close();

                    // Missed words are also written into definition as red HTML lines, one per
                    // word.
                    SpannableStringBuilder solutions = new SpannableStringBuilder();
                    for (int i = 0; i < redList.size(); i++) {
                        String elemnt = "<font color='#ff0000'>" + redList.get(i) + "</font><br/>";
                        solutions.append(elemnt);
                    }

                    // Uses the one-argument fromHtml, while addAnswer picks the flags form on
                    // newer versions.
                    definition.append(SpannableString.valueOf(Html.fromHtml(solutions.toString())));

                    // Revealing grades the card: forward only if every answer was already found,
                    // otherwise back. updateShown then makes the next click advance instead of
                    // grading the card twice.
                    if (mode.equals("Cards")) {
                        if (equalLists(anagramList,answerList)) {
                            updateCard();
                        } else {
                            missedCard();
                        }
                        updateShown = true;
                    }

                    // The question is over, so the keyboard is put away and only the next button
                    // is left to press.
                    next2.setVisibility(View.VISIBLE);
                    hidekeyboard();

                    // On the third of 20 questions with 2 of 5 found this shows "Anagram 3/20:
                    // Solved 2 out of 5 words".
                    String stat = "Anagram " + (currentID + 1) + "/" + wordlist.length + ": Solved "
                            + answerList.size() + " out of " + anagramList.size() + " words";
                    status.setText(stat);
                    resetEntry();
                }
            }
        }

    };

    /**
     * Wires buttons and watchers, then calls loadBundle to fill wordlist and decide mode and
     * justwords before choosing the Words layout or the typed-answer layout; showSlides at the end
     * shows the first card.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the question index saved by onSaveInstanceState when the activity is created
        // again.
        if (savedInstanceState != null) {
            currentID = savedInstanceState.getInt("currentID");
        }

        // Shuffle and alphagram start hidden; loadBundle shows them for every source except hook
        // quizzes.
        shuffle.setOnClickListener(doShuffle);
        alpha.setOnClickListener(doAlphagram);
        shuffle.setVisibility(View.GONE);
        alpha.setVisibility(View.GONE);

        next2.setOnClickListener(goNext);
        next2.setVisibility(View.GONE);
        incorrect.setText("");

        entry.addTextChangedListener(entryWatcher);
        entry.setOnEditorActionListener(entryAction);
        entry.setTextColor(Color.BLUE);
        entry.setVisibility(View.VISIBLE);

        // ArrayAdapter over the anagramList object that exists at this point; wordWatcher calls
        // notifyDataSetChanged on it after each question loads.
        adapter = new ArrayAdapter<>
                (this, android.R.layout.simple_list_item_1, anagramList);

        // wordWatcher is the question loader: every word.setText in this class goes through it.
        word.addTextChangedListener(wordWatcher);
        definition.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        definition.setTextSize(18);
        answer.setVisibility(View.INVISIBLE);
        tvalpha.setVisibility(View.GONE);

        // The quiz key layout is loaded into the custom keyboard view; useCustomKeyboard in
        // onResume attaches its key listener.
        qKeyboard = new Keyboard(this, R.xml.quizkeyboard);
        mKeyboardView = findViewById(R.id.keyboardview);
        mKeyboardView.setKeyboard(qKeyboard);

        start = findViewById(R.id.btnStart);
        start.setOnClickListener(startScoringTimer);
        chkScore = findViewById(R.id.chkScore);

        // Has to run before the branch below, which reads justwords as set from the card box or
        // list quiz type.
        loadBundle();

        // Show quiz answer entry view
        if (justwords) {
            // Words layout: no entry, answer or list; the definition, timer controls, selector,
            // navigation and score box are shown, and flashcards is set so goNext does not grade
            // on each click.
            entry.setVisibility(View.GONE);
            answer.setVisibility(View.GONE);
            lv.setVisibility(View.GONE);

            definition.setVisibility(View.VISIBLE);
            start.setVisibility(View.VISIBLE);
            etSeconds.setVisibility(View.VISIBLE);
            textSeconds.setVisibility(View.VISIBLE);
            review.setVisibility(View.GONE);
            next2.setVisibility(View.GONE);

            selector.setVisibility(View.VISIBLE);
            first.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
            previous.setVisibility(View.VISIBLE);
            last.setVisibility(View.VISIBLE);
            chkScore.setVisibility(View.VISIBLE);

            incorrect.setVisibility(View.GONE);
            flashcards = true;
        }
        else {
            // Typed-answer layout: entry, answer count, list and review button, with navigation,
            // timer controls and score box hidden, and a reset button that clears the entry.
            entry.setVisibility(View.VISIBLE);
            answerCount.setVisibility(View.VISIBLE);
            definition.setVisibility(View.GONE);

            start.setVisibility(View.GONE);
            etSeconds.setVisibility(View.GONE);
            textSeconds.setVisibility(View.GONE);
            stop.setVisibility(View.GONE);
            quit.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            review.setOnClickListener(showAnagrams);
            review.setVisibility(View.VISIBLE);

            first.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            previous.setVisibility(View.GONE);
            last.setVisibility(View.GONE);
            chkScore.setVisibility(View.GONE);

            incorrect.setVisibility(View.VISIBLE);
            reset = findViewById(R.id.btnReset);
            reset.setOnClickListener(doReset);
            reset.setVisibility(View.VISIBLE);
        }

        // In Cards mode this shows the first due card, which fires wordWatcher for question 0.
        showSlides();
    }

    /**
     * Sets the wrong-guess color for the theme, attaches the keyboard, fixes the header title and
     * installs the swipe handler that drives flash quizzes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // One-element arrays let the touch listener keep the press position between its down and
        // up events, since locals captured by an anonymous class must be final.
        final float[] firstX = new float[1];
        final float[] firstY = new float[1];

        // White on the dark theme and black otherwise, so wrong guesses stay readable.
        String theme = Utils.getTheme(this);
        if (theme.equals("Dark Theme")) {
            incorrect.setTextColor(Color.WHITE);
        } else {
            incorrect.setTextColor(Color.BLACK);
        }

        // The keyboard is shown at once only when answers are typed.
        useCustomKeyboard();
        if (!justwords) { showkeyboard(); }

        if (flashcards || justwords) {
            String head = header.getText().toString();
            // Adds ": Flashcards" to the header once; when the header already ends with it and
            // mode is Cards, the header is set back to the quiz title, which drops the suffix.
            if (!head.endsWith("Flashcards")) {
                header.append(" : Flashcards");
            }
            else if (mode.equals("Cards")) {
                // List quizzes show the list name and its quiz type, as loadBundle does; box
                // quizzes show the box name.
                if (usingList) {
                    head = "Quizzing " + extrasBundle.getString("listname") +
                            " (" + LexData.quiztypes[hlist.quiz_type - 1] + ")";
                }
                else {
                    head = "Quizzing " + cardbox;
                }
                header.setText(head);
            }
        }

        // Scales the list font by 1.3 and truncates, so 15 becomes 19; the current value is scaled
        // each time onResume runs.
        double size = 1.3 * listfontsize;
        listfontsize = (int) size;

        if (justwords) {
            answer.setVisibility(View.GONE);
            next2.setVisibility(View.GONE);
        }
        else {
            tvWordHooks.setVisibility(View.GONE);
        }

        tvalpha.setVisibility(View.GONE);

        // Taps, horizontal swipes and vertical swipes on sv are told apart by how far the finger
        // moved between press and release.
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstX[0] = event.getRawX();
                        firstY[0] = event.getRawY();
                        break;
                    // Down at (100, 400) and up at (310, 420) gives deltaX 210 and deltaY 20; that
                    // is horizontal and left to right, so the previous question is shown.
                    case MotionEvent.ACTION_UP:
                        float lastX = event.getRawX();
                        float lastY = event.getRawY();
                        int deltaX = (int) Math.abs(lastX - firstX[0]);
                        int deltaY = (int) Math.abs(lastY - firstY[0]);
                        // Under 50 pixels on both axes counts as a tap: flash quizzes list the
                        // answers and other quizzes ignore it.
                        if (deltaX < 50 && deltaY < 50) {
                            if (flashcards) {
                                showFlashList();
                            }
                            return true;
                        }
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            // Left to right goes back a question; the timer is stopped around the
                            // click and started again so its interval begins anew.
                            if (firstX[0] < lastX) {
                                if (running) {
                                    stopTimer();
                                    previous.performClick();
                                    startTimer();
                                } else{
                                    previous.performClick();
                                }
                            } else {
                                // Right to left goes forward, restarting the timer first when it
                                // runs.
                                if (running) { restartTimer(); }
                                next.performClick();
                            }
                            return true;
                        } else {
                            // A downward swipe grades the flash card wrong and an upward one
                            // grades it right; both do nothing when flashcards is off.
                            if (firstY[0] < lastY) {
                                if (flashcards) { swipeIncorrect(); }
                                Log.d("Test", "Up to Down swipe performed");
                            } else {
                                if (flashcards) { swipeCorrect(); }
                                Log.d("Test", "Down to Up swipe performed");
                            }
                        }
                        break;
                }
                // Every touch is consumed, so sv's own onTouchEvent does not run for touches this
                // listener sees.
                return true;
            }
        });

    }

    // gets lists of words ready for quizzing
    @Override
    protected void loadBundle() {
        // Reads the intent extras: a "Words" array means Search mode with those questions; without
        // it the questions are the cards due from the card box or named list for the current
        // lexicon. Sets mode, wordlist, header and selector, and for cards also opens the database
        // and decides justwords.
        Bundle bundle = getIntent().getExtras();
        extrasBundle = bundle;
        if (extrasBundle == null || !(extrasBundle.isEmpty())) {
            // Mode depends only on whether the array is present, before any other extra is read.
            if (extrasBundle.getStringArray("Words") == null) {
                mode = "Cards";
            } else {
                mode = "Search";
            }

            if (mode.equals("Search")) {

                // For searches the header names the search type and its description.
                searchType = extrasBundle.getString("search");
                String desc = extrasBundle.getString("desc");
                header.setText("Quizzing " + searchType + ": " + desc);
                String[] strings = extrasBundle.getStringArray("Words");
                // wordlist is sized before the empty check, so an empty search leaves a
                // zero-length list and returns without setting the selector or screen size.
                wordlist = new SpannableString[strings.length];
                if (strings.length == 0) {
                    return;
                }
                Log.e("Check", String.valueOf(wordlist[0]));

                for (int i = 0; i < strings.length; i++) {
                    // Questions are upper-cased for lookups, while the selector lists the strings
                    // as they were passed.
                    wordlist[i] = SpannableString.valueOf(strings[i].toUpperCase());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spincenter, strings);
                selector.setAdapter(adapter);
                selector.setOnItemSelectedListener(selection);

                // All searches receive shuffle and alpha buttons except Hooks
                if (!searchType.equals("Hook Words")) {
                    shuffle.setVisibility(View.VISIBLE);
                    alpha.setVisibility(View.VISIBLE);
                }
            } else {

                // Card quizzes take the box type, ordering, word count and filter from the extras;
                // all four feed the scheduling query below.
                cardbox = extrasBundle.getString("cardbox");
                order = extrasBundle.getString("order");
                count = extrasBundle.getString("wordcount");
                filter = extrasBundle.getString("filter");
                String listname = extrasBundle.getString("listname");
                // Any listname extra switches to list quizzing; an empty name stops loading with a
                // message and wordlist stays unset.
                if (listname != null) {
                    usingList = true;
                    if (listname.isEmpty()) {
                        Toast.makeText(this, "A name is required for a list", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                header.setText("Quizzing " + cardbox);
                // attach to cardfile associated with lexicon
                LexData.Cardbox cbox = new LexData.Cardbox();
                // Points LexData at the card file for this program tag, the current lexicon and
                // the box type; getCardfile below returns that file.
                cbox.program = "Hoot";
                cbox.lexicon = LexData.getLexName(this);
                cbox.boxtype = cardbox;
                LexData.setCardfile(cbox);

                // With no card file it calls this class's onBackPressed, which hides the keyboard,
                // clears the entry or asks whether to quit, depending on what is showing.
                if (!Utils.fileExist(LexData.getCardfile())) {
                    Toast.makeText(this, "Card box doesn't have any cards in it", Toast.LENGTH_LONG).show();
                    this.onBackPressed();
                } else {

                    cardDatabase = new CardDatabase(this, LexData.getCardfile(), null, 2);
                    cards = cardDatabase.getWritableDatabase();
                    Cursor cursor;
                    // List quizzes read cards due in the named list and show its quiz type in the
                    // header; box quizzes read due cards with the order, count and filter extras.
                    if (usingList) {
                        hlist = CardDatabase.getList(cards, listname);
                        ListID = hlist.id;
                        cursor = cardDatabase.getScheduledListCards(cards, listname, order, count);
                        header.setText("Quizzing " + listname + " (" + LexData.quiztypes[hlist.quiz_type - 1] + ")");
                    } else {
                        cursor = cardDatabase.getScheduledCards(cards, order, count, filter);
                    }
                    // This local count hides the count field, which holds the requested size as
                    // text. finish() does not return, so a zero-length wordlist is still built
                    // after the message.
                    int count = cursor.getCount();
                    if (count == 0) {
                        Toast.makeText(this, "Error: Card box has no entries", Toast.LENGTH_LONG).show();
                        finish();
                    }
                    wordlist = new SpannableString[count];
                    String[] words = new String[count];

                    final int iQuestion = cursor.getColumnIndex("question");
                    // Copies each due card's question in cursor order; words feeds the selector
                    // for Words quizzes.
                    for (int i = 0; cursor.moveToNext(); i++) {
                        wordlist[i] = SpannableString.valueOf(cursor.getString(iQuestion));
                        words[i] = cursor.getString(iQuestion);
                    }
                    cursor.close();

                    // Words quizzes are the "Words" box or a list whose 1-based quiz_type names
                    // "Words"; only they get the word selector.
                    if (cardbox.equals("Words")) { justwords = true; }
                    if (cardbox.equals("Lists")) {
                        if (LexData.quiztypes[hlist.quiz_type - 1].equals("Words")) {
                            justwords = true;
                        }
                    }
                    if (justwords) {
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spincenter, words);
                        selector.setAdapter(adapter);
                        selector.setOnItemSelectedListener(selection);
                    }
                    // Hook cards get no shuffle or alphagram buttons.
                    if (!cardbox.equals("Hooks")) {
                        shuffle.setVisibility(View.VISIBLE);
                        alpha.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Records the display size in pixels for both modes once loading succeeds.
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenwidth = size.x;
            height = size.y;
        }
    }

    @Override
    public void showSlides() {
        // Card quizzes show their first question here, which makes wordWatcher load it; searches
        // do nothing here, and a missing card file stops without a message.
        if (mode.equals("Cards")) {
            if (!(Utils.fileExist(LexData.getCardfile()))) { return; }
            if (wordlist != null && wordlist.length > 0) {
                word.setText(wordlist[0]);
            } else {
                Toast.makeText(this, "Error: Card box has no entries", Toast.LENGTH_LONG).show();
            }
        }
    }

    //region Keyboard
    //////////////////////////////////////////////////
    // keyboard
    //////////////////////////////////////////////////

    private void useCustomKeyboard() {
        // Turns off key previews, sends key presses to mOnKeyboardActionListener, keeps the system
        // keyboard hidden for the window and starts with the custom keyboard hidden; showkeyboard
        // decides later which one appears.
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        registerEditText(R.id.entry);
        hideCustomKeyboard();
    }

    /**
     * Both visibility and enabled state are switched, so a hidden keyboard view takes no input.
     */
    public void hideCustomKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    /**
     * Also closes the system keyboard for the given view so both keyboards are not up together.
     */
    public void showCustomKeyboard(View v) {
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        if (v != null) {
            ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * onBackPressed reads this so the first back press only closes the keyboard.
     */
    public boolean isCustomKeyboardVisible() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    // Make the edit text ready for custom keyboard
    @SuppressLint("ClickableViewAccessibility")
    public void registerEditText(int resid) {
        // Find the edit text and register it to do the hiding/showing of the
        // keyboard on focus events and clicks.
        EditText edittext = findViewById(resid);
        // Focus on the entry shows the preferred keyboard and losing focus hides it.
        edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showkeyboard();
                } else {
                    hidekeyboard();
                }
            }
        });

        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showkeyboard();
            }
        });

        // Keep the standard keyboard from showing on touch
        edittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText edittext = (EditText) v;
                // From Lollipop the system keyboard is turned off with setShowSoftInputOnFocus and
                // the touch passes on; older versions use the input-type swap below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    edittext.setShowSoftInputOnFocus(false);
                    return false;
                }
                int inType = edittext.getInputType(); // Backup the input type
                edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
                edittext.onTouchEvent(event); // Call native handler
                edittext.setInputType(inType); // Restore input type
                return true; // Consume touch event
            }
        });

        //Disable suggestions
        edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }

    /**
     * Shows the keyboard chosen in settings: the custom view, or the system keyboard for the
     * focused view with the custom one hidden.
     */
    public void showkeyboard() {
        View view = getCurrentFocus();
        if (LexData.getCustomkeyboard()) {
            showCustomKeyboard(view);
        } else {
            hideCustomKeyboard();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, 0);
            }
        }
    }

    /**
     * Hides whichever keyboard the setting selects; with the system keyboard the window is also
     * set to keep it hidden.
     */
    @Override
    public void hidekeyboard() {
        if (LexData.getCustomkeyboard()) {
            hideCustomKeyboard();
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Moves past a question with no valid word or no answers. Setting the word text fires
     * wordWatcher again, so several such questions in a row are skipped one after another. At the
     * end of the list only Cards mode shows the grade.
     */
    private void skipWord() {
        if (currentID < wordlist.length - 1) {
            currentID++;
            word.setText(wordlist[currentID]);
        } else {
            longtoastMsg("End of List");
            if (mode.equals("Cards")) { finalExamGrade (); }
        }
    }

    /**
     * Back works in steps: close the custom keyboard, then clear a non-empty entry, then ask
     * whether to quit.
     */
    @Override
    public void onBackPressed() {
        if (isCustomKeyboardVisible()) {
            hideCustomKeyboard();
        } else if (entry.length() > 0) {
            entry.setText("");
        } else {
            exitAlert();
        }
    }

    /**
     * Confirms leaving; quitting closes the card database when it is open and then finishes, while
     * "Not now" only dismisses the dialog.
     */
    private void exitAlert() {
        AlertDialog.Builder cardbuilder = new AlertDialog.Builder(this, R.style.darkAlertDialog);
        cardbuilder.setMessage("You got " + totalCorrect + " correct out of " + wordlist.length);
        cardbuilder.setTitle("Do you want to quit this Card box quiz ??");
        cardbuilder.setPositiveButton("Yes. Quit now!",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The handle is null in Search mode and may already be closed, hence the
                        // three checks before close.
                        if (mode.equals("Cards") && cards != null && cards.isOpen()) { cards.close(); }
                        finish();
                    }
                });
        cardbuilder.setNegativeButton("Not now",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog cardalert = cardbuilder.create();
        cardalert.show();
    }

    //region OnKeyboardActionListener
    /////////////////////////////
    // OnKeyboardActionListener
    /////////////////////////////
    private OnKeyboardActionListener mOnKeyboardActionListener = new OnKeyboardActionListener() {

        // Handles custom keyboard keys for the focused field, which must be exactly of class
        // AppCompatEditText; subclasses and other views are ignored.
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            View focusCurrent = getWindow().getCurrentFocus();
            if (focusCurrent == null || focusCurrent.getClass() != AppCompatEditText.class)
                return;
            EditText edittext = (EditText) focusCurrent;
            Editable editable = edittext.getText();
            int start = edittext.getSelectionStart();
            // Delete removes the character left of the cursor; at position 0 nothing happens.
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && start > 0) editable.delete(start - 1, start);
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                // Done checks a typed guess. With an empty entry it advances when next2 is
                // visible, or else reveals the answers and shows next2, so pressing Done twice on
                // an empty entry first reveals and then moves on.
                if (entry.getText().length() > 0) {
                    addAnswer(entry.getText().toString());
                } else {
                    if (next2.getVisibility() == View.VISIBLE) {
                        next2.performClick();
                    } else {
                        review.performClick();
                        next2.setVisibility(View.VISIBLE);
                    }
                }
            } else { // Insert character
                // Any other key code is taken as a character value and inserted at the cursor.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        // The remaining callbacks are required by the listener interface and do nothing.
        @Override
        public void onPress(int arg0) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };
    //endregion
    //endregion

    @SuppressWarnings("deprecation")
    @SuppressLint("StringFormatMatches")
    private void updateCard() {

        // Grades the current card once all its answers are found and writes a two-line status. It
        // reads before or beforeListWord, which wordWatcher sets when the question loads, so it
        // must run after that load.
        if (incorrectList.size() > 0) {
            for (int i = 0; i < incorrectList.size(); i++) {
                incorrect.append("   " + incorrectList.get(i));
            }
        }

        // Any text in incorrect, meaning a wrong guess was shown for this question, moves the card
        // back even with every answer found; only a clean solve moves it forward and counts toward
        // totalCorrect.
        if (usingList) {
            if (incorrect.length() > 0) {
                updateListWord = CardDatabase.moveListWord(cards, ListID,
                        wordlist[currentID].toString(), back.ordinal());
            } else {
                updateListWord = CardDatabase.moveListWord(cards, ListID,
                        wordlist[currentID].toString(), forward.ordinal());
                totalCorrect++;
            }

            String dt0, dt1;

            // A last_correct of 0 marks a card never answered correctly, shown as "Never" rather
            // than a formatted date.
            if (beforeListWord.last_correct == 0) {
                dt0 = "Never";
            } else {
                dt0 = dateFormat.format(CardUtils.dtDate(beforeListWord.last_correct));
            }
            dt1 = dateFormat.format(CardUtils.dtDate(updateListWord.next_scheduled));
            // The first line names the word, its old box, its new box and its new due date; the
            // second gives the card's totals, its streak and the last-correct date from before
            // this move.
            String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
            String line1 = "Total: %s  Streak:%s  Last Correct: %s";
            line0 = String.format(Locale.US, line0, updateListWord.question, beforeListWord.cardbox,
                    updateListWord.cardbox, dt1);
            // line1 is formatted with the default locale, while line0 uses Locale.US.
            line1 = String.format(line1, updateListWord.correct, updateListWord.streak, dt0);
            status.setText(line0 + line1);
        }
        else {
            if (incorrect.length() > 0) {
                update = CardDatabase.moveCard(cards, wordlist[currentID].toString(), back.ordinal());
            } else {
                update = CardDatabase.moveCard(cards, wordlist[currentID].toString(), forward.ordinal());
                totalCorrect++;
            }

            String dt0, dt1;

            if (before.last_correct == 0) {
                dt0 = "Never";
            } else {
                dt0 = dateFormat.format(CardUtils.dtDate(before.last_correct));
            }
            dt1 = dateFormat.format(CardUtils.dtDate(update.next_scheduled));
            String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
            String line1 = "Total: %s  Streak:%s  Last Correct: %s";
            line0 = String.format(Locale.US, line0, update.question, before.cardbox,
                    update.cardbox, dt1);
            line1 = String.format(line1, update.correct, update.streak, dt0);
            status.setText(line0 + line1);
        }
        updateShown = true;
    }

    /**
     * Moves the card back whatever was found, then writes the same two-line status as updateCard;
     * totalCorrect does not change.
     */
    @SuppressWarnings("deprecation")
    private void missedCard() {

        if (incorrectList.size() > 0) {
            for (int i = 0; i < incorrectList.size(); i++) {
                incorrect.append("   " + incorrectList.get(i));
            }
        }

        if (usingList) {
            updateListWord = CardDatabase.moveListWord(cards, ListID,
                    wordlist[currentID].toString(), back.ordinal());

            String dt0, dt1;

            if (beforeListWord.last_correct == 0) {
                dt0 = "Never";
            } else {
                dt0 = dateFormat.format(CardUtils.dtDate(beforeListWord.last_correct));
            }
            dt1 = dateFormat.format(CardUtils.dtDate(updateListWord.next_scheduled));

            String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
            String line1 = "Total: %s  Streak:%s  Last Correct: %s";
            line0 = String.format(Locale.US, line0, updateListWord.question, beforeListWord.cardbox,
                    updateListWord.cardbox, dt1);
            line1 = String.format(line1, updateListWord.correct, updateListWord.streak, dt0);
            status.setText(line0 + line1);
        }
        else {
            update = CardDatabase.moveCard(cards, wordlist[currentID].toString(), back.ordinal());

            String dt0, dt1;

            if (before.last_correct == 0) {
                dt0 = "Never";
            } else {
                dt0 = dateFormat.format(CardUtils.dtDate(before.last_correct));
            }
            dt1 = dateFormat.format(CardUtils.dtDate(update.next_scheduled));
            String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
            String line1 = "Total: %s  Streak:%s  Last Correct: %s";
            line0 = String.format(Locale.US, line0, update.question, before.cardbox,
                    update.cardbox, dt1);
            line1 = String.format(line1, update.correct, update.streak, dt0);
            status.setText(line0 + line1);
        }
        // Marks the card graded so the next goNext click advances.
        updateShown = true;
    }

    /**
     * Shows the correct count over the list length. OK goes through onBackPressed, so it may first
     * close the keyboard or clear the entry before the exit dialog is offered. totalCorrect is
     * reset right after the dialog is built, so the dialog still shows the old figure.
     */
    public void finalExamGrade() {
        AlertDialog.Builder cardbuilder = new AlertDialog.Builder(this, R.style.darkAlertDialog);
        cardbuilder.setMessage("You got " + totalCorrect + " correct out of " + wordlist.length);
        cardbuilder.setTitle("Return to Cardbox quiz menu");
        cardbuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
        AlertDialog cardalert = cardbuilder.create();
        cardalert.show();
        totalCorrect = 0;
    }


    /**
     * Acts as a toggle for automatic advance: a running timer is stopped, otherwise a
     * CountDownTimer is started whose ticks score the shown card when asked and move to the next
     * question.
     */
    @Override
    public void startTimer() {

        // Focus moves from the seconds field to etDummy between two hide calls so the seconds
        // field does not hold a keyboard open.
        hidekeyboard();
        etSeconds.clearFocus();
        etDummy.requestFocus();
        hidekeyboard();

        if (running) {
            running = false;
            timer.cancel();
            start.setImageResource(R.drawable.ic_start_dark);
        } else {
            // Starting on the last question warns; looping typed quizzes wrap to index 0 and show
            // the grade, others stop. The new timer below is still created in both cases.
            if (currentID < wordlist.length - 1) {
                word.setText(wordlist[currentID]);
            } else {
                longtoastMsg("End of List");

                // Check quiz loop or flashcards
                if (LexData.slideLoop && !justwords) {
                    currentID = 0;
                    finalExamGrade();
                } else {
                    Log.d("startTimer", "end of list");
                    stopTimer();
                }
            }

            start.setImageResource(R.drawable.ic_stop_dark);
            // An empty or "0" seconds field becomes "1", so the tick interval is never zero.
            if (etSeconds.length() < 1) { etSeconds.setText("1"); }
            if (etSeconds.getText().toString().equals("0")) { etSeconds.setText("1"); }

            // The interval is seconds times 1000 plus 1 ms, so "2.5" gives 2501 ms; fractional
            // seconds are accepted.
            timer = new CountDownTimer(100000001, (long) (Double.parseDouble(etSeconds.getText().toString()) * 1000 + 1)) {
                // Field of the timer object reused for the last-correct text on each tick.
                String dt0 = "";
                public void onTick(long millisUntilFinished) {
                    // running is false on the first tick after a start, so that tick only sets
                    // running; scoring and advancing begin with the next tick.
                    if (running) {
                        if (currentID < wordlist.length - 1) {
                            // With the score box checked each card shown this long counts as
                            // correct and moves forward; unchecked, no card is moved.
                            if (mode.equals("Cards")) {
                                if (chkScore.isChecked()) {
                                    if (usingList) {
                                        updateListWord = CardDatabase.moveListWord(cards, ListID,
                                                wordlist[currentID].toString(), forward.ordinal());
                                        totalCorrect++;

                                        if (beforeListWord.last_correct == 0) {
                                            dt0 = "Never";
                                        } else {
                                            dt0 = dateFormat.format(CardUtils.dtDate(beforeListWord.last_correct));
                                        }
                                        String dt1 = dateFormat.format(CardUtils.dtDate(updateListWord.next_scheduled));

                                        String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                                        String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                                        line0 = String.format(Locale.US, line0, updateListWord.question, beforeListWord.cardbox,
                                                updateListWord.cardbox, dt1);
                                        line1 = String.format(line1, updateListWord.correct, updateListWord.streak, dt0);
                                        status.setText(line0 + line1);
                                    }
                                    else {
                                        update = CardDatabase.moveCard(cards, wordlist[currentID].toString(), forward.ordinal());
                                        totalCorrect++;

                                        if (before.last_correct == 0) {
                                            dt0 = "Never";
                                        } else {
                                            dt0 = dateFormat.format(CardUtils.dtDate(before.last_correct));
                                        }
                                        String dt1 = dateFormat.format(CardUtils.dtDate(update.next_scheduled));

                                        String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                                        String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                                        line0 = String.format(Locale.US, line0, update.question, before.cardbox,
                                                update.cardbox, dt1);
                                        line1 = String.format(line1, update.correct, update.streak, dt0);
                                        status.setText(line0 + line1);
                                    }
                                }
                            } else {
                                next.performClick();
                            }
                            // Hides the correct indicator a swipe may have left, then moves on.
                            correct.setVisibility(View.GONE);
                            next.performClick();
                        } else {
                            // On the last question the card is scored the same way; without
                            // looping the timer stops, and with looping the score box stops the
                            // timer and shows the grade, otherwise next is clicked.
                            if (mode.equals("Cards")) {
                                if (chkScore.isChecked()) {
                                    if (usingList) {
                                        updateListWord = CardDatabase.moveListWord(cards, ListID,
                                                wordlist[currentID].toString(), forward.ordinal());
                                        totalCorrect++;

                                        if (beforeListWord.last_correct == 0) {
                                            dt0 = "Never";
                                        } else {
                                            dt0 = dateFormat.format(CardUtils.dtDate(beforeListWord.last_correct));
                                        }
                                        String dt1 = dateFormat.format(CardUtils.dtDate(updateListWord.next_scheduled));

                                        String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                                        String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                                        line0 = String.format(Locale.US, line0, updateListWord.question, beforeListWord.cardbox,
                                                updateListWord.cardbox, dt1);
                                        line1 = String.format(line1, updateListWord.correct, updateListWord.streak, dt0);
                                        status.setText(line0 + line1);

                                    }
                                    else {
                                        update = CardDatabase.moveCard(cards, wordlist[currentID].toString(), forward.ordinal());
                                        totalCorrect++;

                                        if (before.last_correct == 0) {
                                            dt0 = "Never";
                                        } else {
                                            dt0 = dateFormat.format(CardUtils.dtDate(before.last_correct));
                                        }
                                        String dt1 = dateFormat.format(CardUtils.dtDate(update.next_scheduled));
                                        String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                                        String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                                        line0 = String.format(Locale.US, line0, update.question, before.cardbox,
                                                update.cardbox, dt1);
                                        line1 = String.format(line1, update.correct, update.streak, dt0);
                                        status.setText(line0 + line1);
                                    }
                                }
                            }
                            if (!LexData.slideLoop) {
                                stopTimer();
                                return;
                            } else {
                                if (chkScore.isChecked()) {
                                    stopTimer();
                                    finalExamGrade();
                                }
                                else {
                                    next.performClick();
                                }
                            }
                        }
                    }
                    running = true;
                }

                // Runs only when the timer's total length passes; it clears running and restores
                // the start icon.
                public void onFinish() {
                    running = false;
                    start.setImageResource(R.drawable.ic_start_dark);

                }
            };
            timer.start();
        }
    }

    /**
     * Cancels any timer, clears running and restores the start icon; with no timer made yet only
     * the flag and icon change.
     */
    @Override
    public void stopTimer() {
        if (timer != null) timer.cancel();
        running = false;
        start.setImageResource(R.drawable.ic_start_dark);
    }

    /**
     * True when two holds every element of one. Both lists are sorted in place, so callers see
     * anagramList and answerList reordered. Duplicates and extra items in two do not matter: one
     * [EAT, TEA] with two [TEA, ATE, EAT] gives true.
     */
    public boolean equalLists(List<String> one, List<String> two) {
        Collections.sort(one);
        Collections.sort(two);
        return two.containsAll(one);
    }

    //Clear student answer in entry field
    void resetEntry() {
        // Used by shuffle, alphagram and goNext to clear the typed guess.
        entry.setText("");
    }

    private void setButtonColor(Button b) { b.setTextColor(LexData.getTileColor(this)); }

    /**
     * Submits the entry when the system keyboard's Send action fires, then clears it; other
     * actions return false so the default handling runs.
     */
    private final TextView.OnEditorActionListener entryAction = new TextView.OnEditorActionListener() {

        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                addAnswer(entry.getText().toString());
                entry.setText("");
                return true;
            }
            return false;
        }
    };

    /**
     * Checks one guess against the question's answers. A match is shown in blue in definition,
     * added to answerList, given a list row and counted; a miss is added to incorrectList to be
     * shown at review, grading or a full solve.
     */
    private void addAnswer(String guess) {
        // Case and outer whitespace are ignored, so " east " is checked as "EAST".
        String toAdd = guess.toUpperCase().trim();
        int i;

        SpannableStringBuilder solutions = new SpannableStringBuilder();
        for (i = 0; i < anagramList.size(); i++) {
            if (anagramList.get(i).equals(toAdd)) {
                // A correct answer entered again is dropped at once, leaving counts, list and
                // entry as they are.
                if (answerList.contains(toAdd)) { return; }

                // A lighter blue on the dark theme keeps found answers readable.
                if ("Dark Theme".equals(Utils.getTheme(this))) {
                    String elem = "<font color='#87cefa'>" + toAdd + "</font><br/>";
                    solutions.append(elem);
                } else {
                    String elem = "<font color='#1e90ff'>" + toAdd + "</font><br/>";
                    solutions.append(elem);
                }

                // From Android N, fromHtml takes a flags argument. The legacy mode is the same as
                // the one-argument form used on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    definition.append(SpannableString.valueOf(Html.fromHtml(solutions.toString(), Html.FROM_HTML_MODE_LEGACY)));
                } else {
                    definition.append(SpannableString.valueOf(Html.fromHtml(solutions.toString())));
                }

                answerList.add(toAdd);
                databaseAccess.open();
                // A row is added only when the lexicon lookup finds the word; the adapter is
                // rebuilt over the growing matrixCursor each time.
                Cursor cursor = databaseAccess.getCursor_findWord(toAdd);

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    matrixCursor.addRow(databaseAccess.get_CursorRow(cursor));
                }
                cursor.close();

                if (LexData.getShowQuixHooks()) {
                    cursorAdapter = new SlidesListAdapter(getBaseContext(), R.layout.mclistitemunscored, matrixCursor, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
                } else {
                    cursorAdapter = new SlidesListAdapter(getBaseContext(), R.layout.sclistitem, matrixCursor, plainfrom, plainto, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
                }

                lv.setAdapter(cursorAdapter);
                databaseAccess.close();
                // Shows found over total, so 2 found of 5 reads "2/5".
                List<String> distinctAnswers = new ArrayList<>(new HashSet<>(answerList));
                String count = String.valueOf(distinctAnswers.size()) + "/" + String.valueOf(anagramList.size());
                answerCount.setText(count);

                // With every answer found, cards are graded through updateCard; searches count the
                // question correct only when no wrong guess was made, otherwise the wrong guesses
                // are shown.
                if (equalLists(anagramList,answerList)) {
                    if (mode.equals("Cards")) {
                        updateCard();
                    } else {
                        if (incorrectList.size() > 0) {
                            for (int j = 0; j < incorrectList.size(); j++) {
                                incorrect.append("   " + incorrectList.get(j));
                            }
                        } else {
                            totalCorrect++;
                        }
                    }

                    // Auto-advance clicks next2 after 1000 ms so the last answer stays visible
                    // briefly; otherwise next2 appears and the keyboard hides.
                    if (LexData.AutoAdvance) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                next2.performClick();
                            }
                        }, 1000);
                    } else {
                        next2.setVisibility(View.VISIBLE);
                        hidekeyboard();
                    }
                    // Cleared once shown or used for grading so they do not reach the next
                    // question.
                    incorrectList.clear();
                }
                String stat = "Anagram " + (currentID + 1) + "/" + wordlist.length + ": Solved "
                        + answerList.size() + " out of " + anagramList.size() + " words";
                status.setText(stat);
                entry.setText("");
                return;
            }
        }
        // A miss is only recorded here; it is shown later by review, grading or a full solve.
        incorrectList.add(toAdd);
        entry.setText("");
    }

    /**
     * Sets the entry's text again on each change, keeping the cursor, and submits the entry when
     * its last character is a newline.
     */
    private final TextWatcher entryWatcher = new TextWatcher() {

        // setText below fires this watcher again; the flag makes that nested call return at once
        // instead of repeating forever.
        private boolean mWasEdited = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (mWasEdited) { mWasEdited = false; return; }
            mWasEdited = true;

            // The cursor is saved before setText moves it, then put back, clamped to the new
            // length.
            int cursor = entry.getSelectionStart();

            entry.setText(s.toString());
            entry.setSelection(Math.min(s.length(), cursor));

            // A trailing newline submits; addAnswer's trim removes it, so "EAST\n" is checked as
            // "EAST".
            if (s.length() > 0) {
                String last = s.subSequence(s.length() - 1, s.length()).toString();
                if (last.equalsIgnoreCase("\n")) {
                    addAnswer(entry.getText().toString());
                    entry.setText("");
                }
            }
        }
    };

    /**
     * The start button toggles the timer through startTimer.
     */
    private View.OnClickListener startScoringTimer = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            startTimer();
        }
    };

    /**
     * Loads the question now in word: clears the previous answers, picks the answer query by card
     * box or search type into anagramList, skips a question with nothing to answer, writes status
     * and card state, and starts a fresh matrixCursor.
     */
    private final TextWatcher wordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shuffle and alphagram set keepList; this one skip keeps the answers and list found
            // for the same letters.
            if (keepList) { keepList = false; return; }
            databaseAccess.open();
            definition.setText("");
            answer.setText("");
            if (!justwords) { answer.setVisibility(View.VISIBLE); }
            // Found answers and the list are cleared for the new question, and next2 is hidden
            // until it is answered or revealed.
            answerList.clear();
            lv.setAdapter(null);
            next2.setVisibility(View.GONE);
            if (justwords) { flashcards = true; }

            entry.setVisibility(View.VISIBLE);
            if (!justwords) { review.setVisibility(View.VISIBLE); }
            Cursor cursor;
            if (mode.equals("Cards")) {
                switch (cardbox) {
                    // Both spellings of the box name lead to the same query; blank questions get
                    // "?" appended, so "AEST" is searched as "AEST?".
                    case "Blank Anagrams":
                    case "BlankAnagrams":
                        cursor = databaseAccess.getCursor_blankAnagrams(wordlist[currentID].toString() + "?", "", "",0, 0, false);
                        Log.d("BAQuiz", String.valueOf(wordlist[currentID]));
                        anagramList = databaseAccess.wordsFromCursor(cursor);
                        break;
                    // Hook cards use the hook-word query and keep their answers in the same
                    // anagramList.
                    case "Hooks":
                        cursor = databaseAccess.getCursor_hookwords(wordlist[currentID].toString(),"", "", "",false);
                        anagramList = databaseAccess.wordsFromCursor(cursor);
                        break;
                    case "Anagrams":
                        cursor = databaseAccess.getCursor_blankAnagrams(wordlist[currentID].toString(), "", "", 0, 0, false);
                        anagramList = databaseAccess.wordsFromCursor(cursor);
                        break;
                    case "Lists":
                        // quiz_type picks the list question. 4 shows the word, its hooks and its
                        // definition with no entry field, 3 asks blank anagrams, 2 asks hooks and
                        // 1 asks anagrams.
                        switch (hlist.quiz_type) {
                            case 4:
                                entry.setVisibility(View.GONE);
                                lv.setVisibility(View.GONE);

                                tvWordHooks.setText(databaseAccess.getWordAndHooks(String.valueOf(wordlist[currentID])));
                                definition.setVisibility(View.VISIBLE);
                                databaseAccess.open();
                                definition.setText(databaseAccess.getDefinition(String.valueOf(wordlist[currentID])));
                                break;
                            case 3:
                                cursor = databaseAccess.getCursor_blankAnagrams(wordlist[currentID].toString() + "?", "", "", 0, 0, false);
                                anagramList = databaseAccess.wordsFromCursor(cursor);
                                break;
                            case 2:
                                cursor = databaseAccess.getCursor_hookwords(wordlist[currentID].toString(), "", "", "", false);
                                anagramList = databaseAccess.wordsFromCursor(cursor);
                                break;
                            case 1:
                                cursor = databaseAccess.getCursor_blankAnagrams(wordlist[currentID].toString(), "", "", 0, 0, false);
                                anagramList = databaseAccess.wordsFromCursor(cursor);
                                break;
                        }
                        break;
                    // Words cards have no answers to type; the word with its hooks and definition
                    // is shown and anagramList is not reloaded.
                    case "Words":
                        entry.setVisibility(View.GONE);
                        databaseAccess.open();

                        tvWordHooks.setText(databaseAccess.getWordAndHooks(String.valueOf(wordlist[currentID])));
                        definition.setText(databaseAccess.getDefinition(String.valueOf(wordlist[currentID])));
                        break;
                }
            }
            else {
                switch (searchType) {
                    case "Anagrams":
                        cursor = databaseAccess.getCursor_blankAnagrams(wordlist[currentID].toString(), "", "", 0, 0, false);
                        anagramList = databaseAccess.wordsFromCursor(cursor);
                        break;
                    case "Blank Anagrams":
                        cursor = databaseAccess.getCursor_blankAnagrams(wordlist[currentID].toString() + "?", "", "", 0, 0, false);
                        anagramList = databaseAccess.wordsFromCursor(cursor);
                        break;
                    case "Hook Words":
                        cursor = databaseAccess.getCursor_hookwords(wordlist[currentID].toString(), "", "", "", false);
                        anagramList = databaseAccess.wordsFromCursor(cursor);
                        break;
                    // Word Builder asks for subanagrams of the question down to a minimum length
                    // taken from settings.
                    case "Word Builder":
                        // An empty stored minimum is replaced with "0" before it is parsed.
                        if (Objects.requireNonNull(shared.getString("buildminimum", "0")).isEmpty()) {
                            prefs.putString("buildminimum", "0");
                        }
                        // Get minumum play length from Settings
                        int minlen =  Integer.parseInt(Objects.requireNonNull(shared.getString("buildminimum", "0")));
                        // A negative minimum counts back from the word length, and one above the
                        // length is capped. For a 7-letter word, -2 gives 5, 9 gives 7, and 0
                        // stays 0 so every length is accepted.
                        if (minlen < 0) { minlen = wordlist[currentID].toString().length() - Math.abs(minlen); }
                        if (minlen > wordlist[currentID].toString().length())
                        { minlen = wordlist[currentID].toString().length(); }
                        // The minimum is added to the query as SQL text, and subanagrams come
                        // longest first.
                        String minwordlen = " AND Length(Word) >= " + minlen + " ";
                        cursor = databaseAccess.getCursor_subanagrams(wordlist[currentID].toString(),
                                minwordlen," ORDER BY Length(Word) DESC ", 0, 0, false);
                        anagramList = databaseAccess.wordsFromCursor(cursor);
                        break;
                }
            }
            // Words quizzes skip a word not found in the lexicon; typed quizzes skip a question
            // with no answers and return before the status and the new matrixCursor are set up.
            if (justwords) {
                cursor = databaseAccess.getCursor_findWord(wordlist[currentID].toString());
                int found = cursor.getCount();
                cursor.close();
                if (found == 0) {
                    shorttoastMsg("'" + wordlist[currentID].toString() + "' is not valid in this lexicon; skipping");
                    skipWord();
                }
            } else {
                if (anagramList.isEmpty()) {
                    shorttoastMsg("There are no answers for '" + wordlist[currentID].toString() + "'; skipping");
                    skipWord();
                    return;
                }
                String count = "0/" + anagramList.size();
                answerCount.setText(count);
            }

            AssetManager am = getAssets();
            tile = Typeface.createFromAsset(am, "fonts/nutiles.ttf");

            // Keyboard and focus go to the entry only for typed-answer quizzes.
            if (!justwords && !flashcards) {
                showkeyboard();
                entry.requestFocus();
                entry.setVisibility(View.VISIBLE);
                review.setVisibility(View.VISIBLE);
            }

            // Reads the card's current state into before or beforeListWord; grading later reports
            // the move from this box.
            if (mode.equals("Cards")) {
                String dt0;
                if (usingList) {
                    beforeListWord = CardDatabase.getListWord(cards, ListID, wordlist[currentID].toString());

                    if (beforeListWord.last_correct == 0) {
                        dt0 = "Never";
                    } else {
                        dt0 = dateFormat.format(CardUtils.dtDate(beforeListWord.last_correct));
                    }
                    String info;
                    // A Words card shows "Word 4/30 in" plus the lexicon name, then its box,
                    // scheduled date and last-correct date.
                    if (justwords) {
                        info = "Word " + (currentID + 1) + "/" + wordlist.length + " in " + LexData.getLexName(getApplicationContext());
                        info = info + String.format(Locale.US, "\r\nIn box %s, scheduled for %s  Last Correct: %s ",
                                beforeListWord.cardbox, dateFormat.format(
                                        CardUtils.dtDate(beforeListWord.next_scheduled)), dt0);
                    } else {
                        info = "Anagram " + (currentID + 1) + "/" + wordlist.length + ": Quizzing for " +
                                anagramList.size() + " words in " + LexData.getLexName(getApplicationContext());
                        info = info + String.format(Locale.US, "\r\nIn box %s, scheduled for %s  Last Correct: %s ",
                                beforeListWord.cardbox, dateFormat.format(
                                        CardUtils.dtDate(beforeListWord.next_scheduled)), dt0);
                        String countr = "0/" + anagramList.size();
                        answerCount.setText(countr);
                    }
                    status.setText(info);
                }
                else {
                    before = CardDatabase.getCard(cards, wordlist[currentID].toString());
                    if (before.last_correct == 0) {
                        dt0 = "Never";
                    } else {
                        dt0 = dateFormat.format(CardUtils.dtDate(before.last_correct));
                    }
                    String info;
                    if (justwords) {
                        info = "Word " + (currentID + 1) + "/" + wordlist.length + " in " + LexData.getLexName(getApplicationContext());
                        info = info + String.format(Locale.US, "\r\nIn box %s, scheduled for %s  Last Correct: %s ",
                                before.cardbox, dateFormat.format(
                                        CardUtils.dtDate(before.next_scheduled)), dt0);
                    } else {
                        info = "Anagram " + (currentID + 1) + "/" + wordlist.length + ": Quizzing for " +
                                anagramList.size() + " words in " + LexData.getLexName(getApplicationContext());
                        info = info + String.format(Locale.US, "\r\nIn box %s, scheduled for %s  Last Correct: %s ",
                                before.cardbox, dateFormat.format(
                                        CardUtils.dtDate(before.next_scheduled)), dt0);
                    }
                    status.setText(info);
                }
            }
            else {
                // Searches show the question number, answer count and lexicon only.
                String info = "Question " + (currentID + 1) + "/" + wordlist.length + ": Quizzing for "
                        + anagramList.size() + " words in " + LexData.getLexName(getApplicationContext());
                status.setText(info);
            }
            // Keeps the selector on the current question.
            selector.setSelection(currentID);
            databaseAccess.close();
            adapter.notifyDataSetChanged();

            // A new empty cursor per question holds rows for found and later missed answers; each
            // addRow needs one value for each of these 11 columns.
            matrixCursor = new MatrixCursor(new String[]{
                    BaseColumns._ID,
                    "Word", "WordID",
                    "FrontHooks", "BackHooks",
                    "InnerFront", "InnerBack", "Anagrams",
                    "ProbFactor", "OPlayFactor", "Score"
            });
        }
    };


    /**
     * Clears the typed guess without touching found answers.
     */
    protected View.OnClickListener doReset = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            entry.setText("");
        }
    };

    /**
     * Grades the shown flash card as correct. In Cards mode it moves the card forward with the
     * two-line status; in every mode it adds to totalCorrect, clears wrong guesses and entry, and
     * shows the correct indicator for 1000 ms.
     */
    private void swipeCorrect () {

        if (mode.equals("Cards")) {
            String dt0, dt1;
            if (usingList) {
                updateListWord = CardDatabase.moveListWord(cards, ListID,
                        wordlist[currentID].toString(), forward.ordinal());

                if (beforeListWord.last_correct == 0) {
                    dt0 = "Never";
                } else {
                    dt0 = dateFormat.format(CardUtils.dtDate(beforeListWord.last_correct));
                }
                dt1 = dateFormat.format(CardUtils.dtDate(updateListWord.next_scheduled));

                String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                line0 = String.format(Locale.US, line0, updateListWord.question, beforeListWord.cardbox,
                        updateListWord.cardbox, dt1);
                line1 = String.format(line1, updateListWord.correct, updateListWord.streak, dt0);
                status.setText(line0 + line1);
            }
            else {
                update = CardDatabase.moveCard(cards, wordlist[currentID].toString(), forward.ordinal());

                if (before.last_correct == 0) {
                    dt0 = "Never";
                } else {
                    dt0 = dateFormat.format(CardUtils.dtDate(before.last_correct));
                }
                dt1 = dateFormat.format(CardUtils.dtDate(update.next_scheduled));

                String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                line0 = String.format(Locale.US, line0, update.question, before.cardbox,
                        update.cardbox, dt1);
                line1 = String.format(line1, update.correct, update.streak, dt0);
                status.setText(line0 + line1);
            }
            // Set so a following goNext click advances instead of grading the card again.
            updateShown = true;
        }

        totalCorrect++;
        incorrectList.clear();
        incorrect.setText("");

        entry.setText("");
        correct.setVisibility(View.VISIBLE);
        // After a second the indicator hides; auto-advance then clicks next2 unless the timer
        // runs, otherwise next2 is shown for typed quizzes only.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                correct.setVisibility(View.GONE);
                if (LexData.AutoAdvance) {
                    if (!running) { next2.performClick(); }
                }
                else {
                    if (!justwords) {
                        next2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 1000);

        // With the timer running it moves on at once and restarts the timer so the next question
        // gets a full interval.
        if (running) {
            stopTimer();
            next2.performClick();
            startTimer();
        }
    }

    /**
     * Same steps as swipeCorrect, but the card moves back, the wrong indicator is shown and
     * totalCorrect is not changed.
     */
    private void swipeIncorrect () {

        if (mode.equals("Cards")) {
            String dt0, dt1;
            if (usingList) {

                updateListWord = CardDatabase.moveListWord(cards, ListID,
                        wordlist[currentID].toString(), back.ordinal());

                if (beforeListWord.last_correct == 0) {
                    dt0 = "Never";
                } else {
                    dt0 = dateFormat.format(CardUtils.dtDate(beforeListWord.last_correct));
                }
                dt1 = dateFormat.format(CardUtils.dtDate(updateListWord.next_scheduled));

                String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                line0 = String.format(Locale.US, line0, updateListWord.question, beforeListWord.cardbox,
                        updateListWord.cardbox, dt1);
                line1 = String.format(line1, updateListWord.correct, updateListWord.streak, dt0);
                status.setText(line0 + line1);
            }
            else {
                update = CardDatabase.moveCard(cards, wordlist[currentID].toString(), back.ordinal());

                if (before.last_correct == 0) {
                    dt0 = "Never";
                } else {
                    dt0 = dateFormat.format(CardUtils.dtDate(before.last_correct));
                }
                dt1 = dateFormat.format(CardUtils.dtDate(update.next_scheduled));
                String line0 = "Moved %s from box %s to box %s     Due: %s\r\n";
                String line1 = "Total: %s  Streak:%s  Last Correct: %s";
                line0 = String.format(Locale.US, line0, update.question, before.cardbox,
                        update.cardbox, dt1);
                line1 = String.format(line1, update.correct, update.streak, dt0);
                status.setText(line0 + line1);
            }
            updateShown = true;
        }

        incorrectList.clear();
        incorrect.setText("");

        entry.setText("");
        wrong.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wrong.setVisibility(View.GONE);
                if (LexData.AutoAdvance) {
                    if (!running) { next2.performClick(); }
                }
                else {
                    if (!justwords) {
                        next2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 1000);

        if (running) {
            stopTimer();
            next2.performClick();
            startTimer();
        }
    }

    /**
     * Lists every answer to the current question, not only the missed ones, and shows the next
     * button; Words quizzes do nothing here. anagramList must hold at least one word, since get(0)
     * is read directly.
     */
    private void showFlashList () {
        if (!justwords) {
            databaseAccess.open();

            StringBuilder builder = new StringBuilder();
            String elem = "'" + anagramList.get(0) + "'";
            builder.append(elem);
            for (int i = 1; i < anagramList.size(); i++) {
                elem = ", " + "'" + anagramList.get(i) + "'";
                builder.append(elem);
            }

            String[] columns = new String[]{
                    BaseColumns._ID,
                    "Word", "WordID",
                    "FrontHooks", "BackHooks",
                    "InnerFront", "InnerBack", "Anagrams",
                    "ProbFactor", "OPlayFactor", "Score"
            };

            // A fresh cursor drops any rows added for typed answers, so the list shows only this
            // query's result.
            matrixCursor = new MatrixCursor(columns);
            databaseAccess.open();

            String filter = " ORDER BY Length(Word) DESC ";
            Cursor cursor;
            // Word Builder lists longest first; other types use the default order.
            if (searchType.equals("Word Builder")) {
                cursor = databaseAccess.getCursor_getWords(builder.toString(), filter, "", "");
            } else {
                cursor = databaseAccess.getCursor_getWords(builder.toString(), "", "", "");
            }

            while (cursor.moveToNext()) {
                // Rows come from get_CursorRow, while showAnagrams uses get_RedCursorRow for
                // missed words.
                matrixCursor.addRow(databaseAccess.get_CursorRow(cursor));
            }
            cursor.close();

            if (LexData.getShowQuixHooks()) {
                cursorAdapter = new SlidesListAdapter(getBaseContext(), R.layout.mclistitemunscored, matrixCursor, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            } else {
                cursorAdapter = new SlidesListAdapter(getBaseContext(), R.layout.sclistitem, matrixCursor, plainfrom, plainto, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            }

            lv.setAdapter(cursorAdapter);

            databaseAccess.close();

            hidekeyboard();
            next2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the question index so onCreate can restore it when the activity is created again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentID", currentID);
        super.onSaveInstanceState(outState);
    }

}
