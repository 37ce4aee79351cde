/*
 * Runs two 25-minute countdown clocks, one shown on each player's button. running names the clock
 * that is counting down, and last holds the uptime at which it was last charged. The tick
 * runnable, reposted every 250 ms through the handler, subtracts the elapsed time, redraws that
 * button and stops when the clock reaches zero. A tap first runs tick to settle the tapper's time,
 * then passes the turn to the other player.
 */
package com.belvitra.hoot.hoot;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

/**
 * A two-player game clock: tapping your button stops your clock and starts the other player's.
 */
public class ClockActivity extends AppCompatActivity {
    static final long START = 25 * 60 * 1000;
    final long[] left = {START, START};
    final Button[] buttons = new Button[2];
    final Handler handler = new Handler();
    int running = -1;   // the player whose clock runs, -1 for none
    /**
     * Milliseconds of SystemClock.uptimeMillis when the running clock was last charged.
     */
    long last;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStartTheme(this);
        setContentView(R.layout.activity_clock);
        buttons[0] = findViewById(R.id.btnPlayer1);
        buttons[1] = findViewById(R.id.btnPlayer2);
        for (int i = 0; i < 2; i++) {
            final int player = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tapped(player);
                }
            });
            show(i);
        }
    }

    // Only the player whose clock runs (or anyone before the start) can pass the turn.
    private void tapped(int player) {
        if (running != -1 && running != player) return;
        // Charges the tapper for time used since the last tick before switching; before the start
        // it returns at once.
        tick.run();
        // Once either clock reads zero the game is over and taps change nothing.
        if (left[0] == 0 || left[1] == 0) return;
        // Drops the pending tick so two ticks are never queued at once.
        handler.removeCallbacks(tick);
        running = 1 - player;
        last = SystemClock.uptimeMillis();
        handler.postDelayed(tick, 250);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running == -1) return;
            long now = SystemClock.uptimeMillis();
            // Clamped at zero so a late tick can't drive a clock negative.
            left[running] = Math.max(0, left[running] - (now - last));
            last = now;
            show(running);
            if (left[running] == 0) {
                running = -1;
            } else {
                handler.postDelayed(this, 250);
            }
        }
    };

    private void show(int player) {
        // Rounds up to whole seconds: 1 ms left shows 0:01, and 59001 ms shows 1:00.
        long seconds = (left[player] + 999) / 1000;
        buttons[player].setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the handler stops updating the buttons after the activity is
        // destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
