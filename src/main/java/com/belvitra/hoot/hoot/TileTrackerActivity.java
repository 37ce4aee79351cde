/*
 * Counts down the tiles still unseen in a game, with 27 buttons: one for each letter and one for
 * the blank "?", each showing how many of that tile remain. A tap lowers the shared left array,
 * reset copies the starting counts back into it, and show redraws every button label and the total
 * from left.
 */
package com.belvitra.hoot.hoot;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Tile Tracker: the 100 English tiles; tapping a tile marks one played.
 */
public class TileTrackerActivity extends AppCompatActivity {
    static final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ?";
    /**
     * Starting counts, in the same order as letters; the two must keep the same length, and the
     * counts sum to 100.
     */
    static final int[] full = {9, 2, 2, 4, 12, 2, 3, 2, 9, 1, 1, 4, 2, 6, 8, 2, 1, 6, 4, 6, 4, 2, 2, 1, 2, 1, 2};
    final int[] left = new int[full.length];
    final Button[] tiles = new Button[full.length];
    TextView unseen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        setContentView(R.layout.activity_tiletracker);
        unseen = findViewById(R.id.tvUnseen);
        GridLayout grid = findViewById(R.id.tileGrid);
        for (int i = 0; i < full.length; i++) {
            final int tile = i;
            tiles[i] = new Button(this);
            tiles[i].setTag(String.valueOf(letters.charAt(i)));
            tiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count never goes below zero, so extra taps on a used-up tile leave the
                    // total unchanged.
                    if (left[tile] > 0) left[tile]--;
                    show();
                }
            });
            // Five equal columns that fit the screen's width.
            tiles[i].setMinWidth(0);
            // Both minimums are cleared, Button's own and View's, so a button can shrink to its
            // column's share of the width.
            tiles[i].setMinimumWidth(0);
            GridLayout.LayoutParams cell = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // A width of 0 with column weight 1 makes the grid split the width evenly, instead of
            // sizing each cell to its text.
            cell.width = 0;
            grid.addView(tiles[i], cell);
        }
        findViewById(R.id.btnReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        // Fills left and draws the labels for the first time; until this call every count is zero
        // and the buttons have no text.
        reset();
    }

    private void reset() {
        System.arraycopy(full, 0, left, 0, full.length);
        show();
    }

    private void show() {
        int total = 0;
        for (int i = 0; i < full.length; i++) {
            tiles[i].setText(letters.charAt(i) + " " + left[i]);
            total += left[i];
        }
        unseen.setText(total + " tiles unseen");
    }
}
