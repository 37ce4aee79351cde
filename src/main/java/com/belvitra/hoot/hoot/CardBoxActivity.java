/*
 * Shows the card boxes of the current lexicon and starts their quizzes. A spinner choice sets box
 * and calls showBox, which opens the box's card file if it exists and counts all and due cards;
 * for Lists it fills the list spinner and hands over to showList. The fields box, listTitles, all
 * and due carry state from those listeners to beginQuiz, which reads the stored counts instead of
 * querying again. onResume repeats showBox, so counts changed by a quiz are shown on return.
 */
package com.belvitra.hoot.hoot;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.belvitra.hoot.hoot.databinding.ActivityCardboxBinding;

import java.util.Arrays;

/**
 * Card Boxes: pick a box (and, for Lists, a list), see its card counts and begin its quiz.
 */
public class CardBoxActivity extends AppCompatActivity {
    /**
     * Each name also forms the box part of the card file (openBox) and the "cardbox" extra, and
     * "Lists" is matched as a string in several places, so renaming an entry changes which file is
     * used.
     */
    static final String[] boxes = {"Words", "Hooks", "Anagrams", "BlankAnagrams", "Lists"};
    ActivityCardboxBinding binding;
    String box = boxes[0];
    String[] listTitles = new String[0];
    CardDatabase cardDatabase;
    /**
     * Counts from the last showBox or showList; beginQuiz trusts them, so they must be refreshed
     * whenever the box or list changes.
     */
    int all, due;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        binding = ActivityCardboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.cardboxtitle.setText("Card Boxes");
        binding.cardboxlexicon.setText("Lexicon: " + LexData.getLexName(this));
        binding.chkRandom.setText("Random order");
        binding.chkFilter.setText("Only cards due now");
        binding.chkFilter.setChecked(true);
        binding.wordCount.setHint("all");
        binding.CardTypeSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinsmall, boxes));
        binding.CardTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                box = boxes[position];
                showBox();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.ListNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showList();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.btnBeginQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginQuiz();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the totals reflect cards moved during a quiz.
        showBox();
    }

    // Opens the box's card file, or returns null when it has none (looking creates no file).
    private SQLiteDatabase openBox() {
        // LexData's card file is set for this lexicon and box before the existence check and stays
        // set after return, even when null is returned.
        LexData.setCardfile(new LexData.Cardbox("Hoot", LexData.getLexName(this), box));
        if (!Utils.fileExist(LexData.getCardfile())) return null;
        // The helper goes into a field because showBox and showList call its instance methods for
        // counting.
        cardDatabase = new CardDatabase(this, LexData.getCardfile(), null, 2);
        return cardDatabase.getReadableDatabase();
    }

    private void showBox() {
        boolean lists = box.equals("Lists");
        binding.ListName.setVisibility(lists ? View.VISIBLE : View.GONE);
        binding.lqtype.setVisibility(lists ? View.VISIBLE : View.GONE);
        binding.chkFilter.setVisibility(lists ? View.GONE : View.VISIBLE);
        SQLiteDatabase db = openBox();
        if (lists) {
            Object chosen = binding.ListNameSpinner.getSelectedItem();
            // With no card file the list spinner gets no items; getSelectedItem is then null and
            // showList shows "no lists yet".
            listTitles = db == null ? new String[0] : CardDatabase.getListTitles(db);
            binding.ListNameSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinsmall, listTitles));
            // Keeps the earlier choice if that title is still there: with titles ["A","B"] and "B"
            // chosen the index is 1; if the title is gone, indexOf gives -1 and max turns it into
            // 0.
            binding.ListNameSpinner.setSelection(Math.max(0, Arrays.asList(listTitles).indexOf(chosen)));
            // Closed before showList, which opens the file again itself.
            if (db != null) db.close();
            showList();
            return;
        }
        // Reset first, so a box without a file reads "0 cards, 0 due now".
        all = 0;
        due = 0;
        if (db != null) {
            // Count "" means no LIMIT, so getCount is the full total; only the filter differs
            // between the two queries.
            all = count(cardDatabase.getScheduledCards(db, "Due", "", "All"));
            due = count(cardDatabase.getScheduledCards(db, "Due", "", "Due"));
            db.close();
        }
        binding.CardItems.setText(box + ": " + all + " cards, " + due + " due now");
    }

    private void showList() {
        Object title = binding.ListNameSpinner.getSelectedItem();
        if (title == null) {
            binding.lqtype.setText("");
            binding.CardItems.setText("Lists: no lists yet");
            all = 0;
            return;
        }
        SQLiteDatabase db = openBox();
        LexData.HList list = CardDatabase.getList(db, title.toString());
        // This counts every word in the list, due or not, and beginQuiz checks this total for
        // Lists.
        all = count(cardDatabase.getScheduledListCards(db, title.toString(), "Due", ""));
        db.close();
        // quiz_type is 1-based: a stored 1 selects quiztypes[0].
        binding.lqtype.setText("Quiz type: " + LexData.quiztypes[list.quiz_type - 1]);
        binding.CardItems.setText("Lists: " + listTitles.length + " lists; " + title + " holds " + all + " words");
    }

    /**
     * Closes the cursor once its row count has been read, so callers can pass queries inline.
     */
    private static int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    private void beginQuiz() {
        Object title = binding.ListNameSpinner.getSelectedItem();
        // For Lists the list's word count is checked; otherwise the due count is checked when the
        // filter is on and the total when it is off. With the filter on, all = 12 and due = 0, the
        // toast shows and no quiz starts.
        if (box.equals("Lists") ? all == 0 : (binding.chkFilter.isChecked() ? due : all) == 0) {
            Toast.makeText(this, "No cards to quiz in " + box, Toast.LENGTH_LONG).show();
            return;
        }
        String count = binding.wordCount.getText().toString().trim();
        Intent intent = new Intent(this, OtherQuizActivity.class);
        intent.putExtra("cardbox", box);
        intent.putExtra("order", binding.chkRandom.isChecked() ? "Random" : "Due");
        // Any text that doesn't parse becomes "", which the card queries treat as no limit.
        intent.putExtra("wordcount", Utils.isParsable(count) ? count : "");
        intent.putExtra("filter", binding.chkFilter.isChecked() ? "Due" : "All");
        // For Lists, all is nonzero only after showList found a selected title, so title is not
        // null here.
        if (box.equals("Lists")) intent.putExtra("listname", title.toString());
        startActivity(intent);
    }
}
