/*
 * Sets up the start screen: two check boxes, a countdown thread and a Start button. The check
 * boxes write into static flags that the player reads later. The CountdownThread gets the whole
 * activity, so it shares handler, countdown, counting, titleText and startButton with the UI
 * thread. Start only opens PlayerActivity once counting has been cleared.
 */
package com.evneno.singer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.CountdownThread;

import io.kodular.kuyadex_ph.CUESHE.R;

/**
 * The start screen: counts down, then Start opens the player. Holds the player's two settings.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * These are static, so they keep their last value for the whole process, not just this screen.
     * They start false and change only when a box is toggled; a box's initial checked state is
     * never copied into them.
     */
    public static boolean shakeStopEnabled, wakeLockEnabled;
    /**
     * Created on the UI thread, so work posted to it runs on the main looper.
     */
    public final Handler handler = new Handler();
    // Read by CountdownThread; StartCountdownUpdater clears it when the countdown is over.
    public volatile boolean counting = true;
    // Seconds left
    public int countdown = 3;
    public Button startButton;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        titleText = findViewById(R.id.titleText);
        startButton = findViewById(R.id.startButton);
        CheckBox shakeStop = findViewById(R.id.shakeStop);
        CheckBox wakeLock = findViewById(R.id.wakeLock);
        shakeStop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                shakeStopEnabled = checked;
            }
        });
        wakeLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                wakeLockEnabled = checked;
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player opens only once the countdown is over.
                if (!counting) {
                    startActivity(new Intent(StartActivity.this, PlayerActivity.class));
                }
            }
        });
        // Started only after every view and listener is set up, because the thread is handed this
        // activity and works on its fields.
        new Thread(new CountdownThread(this)).start();
    }
}
