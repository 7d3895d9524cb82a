package com.evneno.singer;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.AdManager;
import app.main.BannerLoader;
import app.main.LoadingProgressTask;
import app.main.NetworkUtils;
import app.main.RotateAnimator;

import io.kodular.kuyadex_ph.CUESHE.R;

/**
 * The splash: starts the ad SDK, loads the banner ids and moves on to the start screen once loaded.
 */
public class MainActivity extends AppCompatActivity {
    // Set by SetLoadedFlag once the banner id download has ended.
    public static Boolean loaded = false;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        statusText = findViewById(R.id.statusText);
        ImageView logo = findViewById(R.id.logo);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        new AdManager(this, getApplicationContext());
        // onCreate runs on the main thread, so runOnUiThread runs this at once, inside onCreate,
        // instead of posting it.
        runOnUiThread(new RotateAnimator(this, logo));
        // Only the progress task gets its own thread here. BannerLoader below also runs inline, as
        // RotateAnimator does.
        new Thread(new LoadingProgressTask(this, progressBar)).start();
        runOnUiThread(new BannerLoader(this));
        // The status changes only when offline, checked against the banner id address. Otherwise
        // it keeps the layout's text, which SplashTest expects to be "Loading…".
        if (!NetworkUtils.isOnline(this, getString(R.string.url_Banner_ID))) {
            statusText.setText("Please check your internet connection");
        }
    }
}
