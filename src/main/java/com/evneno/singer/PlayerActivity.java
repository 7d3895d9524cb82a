/*
 * Shows a song list read from a bundled spreadsheet and plays the chosen song by streaming it from
 * its URL into one shared MediaPlayer. Tapping a row's button builds a playlist from the playable
 * songs, swaps in a fresh player through initPlayer and starts it with playSong. The completion
 * listener set in playSong picks the next index by the repeat and shuffle flags and repeats that
 * cycle. A repeating Runnable on the handler keeps the seek bar and time labels in step with the
 * player. An accelerometer listener can pause playback on a shake, and the row state codes (0 to
 * 3) drive both the row highlight and the row button's tag and icon.
 */
package com.evneno.singer;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import b.i.b.e;

import app.main.AdManager;
import app.main.DurationFormatter;
import app.main.NetworkUtils;
import app.main.PlayPauseClickListener;
import app.main.RatingDialog;
import app.main.SongItem;
import app.main.ViewHolder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.kodular.kuyadex_ph.CUESHE.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Static, so the player is shared at class level rather than per instance; initPlayer replaces
     * it and onDestroy releases it and sets it to null.
     */
    public static MediaPlayer mediaPlayer;
    public final Handler handler = new Handler();
    public boolean shuffleEnabled = false;
    public boolean repeatEnabled = false;
    /**
     * A constant false, so playSong always takes the streaming branch.
     */
    public final Boolean offlineMode = Boolean.FALSE;

    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            PlayerActivity.this.updateProgress();
            // Reposts itself every 100 ms. playSong and the seek bar listener remove it before
            // posting, and onDestroy removes it, so one chain runs at a time.
            PlayerActivity.this.handler.postDelayed(this, 100);
        }
    };
    public DurationFormatter timeFormat;
    public TextView songLabel, currentDurationView, totalDurationView;
    public SeekBar seekBar;
    public FloatingActionButton playButton;
    public ListView listView;
    public SongAdapter songAdapter;
    /**
     * Holds every row read from the spreadsheet; the adapter shows these objects and the state and
     * selected flags are changed on them in place.
     */
    public List<SongItem> songs = new ArrayList<>(); //song database
    /**
     * Copies of the playable songs made in handleRowClick; currentIndex indexes this list, not
     * songs.
     */
    public List<SongItem> playlist = new ArrayList<>();
    public FrameLayout adContainer;
    /**
     * Position in playlist of the song being played; set by handleRowClick, the previous and next
     * buttons, and the completion listener.
     */
    public int currentIndex;
    public SensorManager sensorManager;
    /**
     * A smoothed measure of acceleration change that decays toward zero when the device is still;
     * it starts at 10 and a shake is reported above 12.
     */
    public float shakeLevel;
    public float currentMagnitude;
    public float previousMagnitude;
    public PowerManager.WakeLock wakeLock;
    public PowerManager powerManager;
    public int backgroundColor, titleColor;
    public Context appContext;
    public ProgressDialog loadingDialog;
    public FloatingActionButton fabButton;
    public RatingDialog ratingDialog;
    public LinearLayout controlsLayout;
    public View bottomView;
    public View parentView;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Stays registered from onCreate and onResume until onPause, and pauses the music on a shake
     * only when the global shake setting is on.
     */
    public final SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            previousMagnitude = currentMagnitude;
            // Length of the acceleration vector; at rest this is near gravity, so the per-event
            // change is near zero.
            currentMagnitude = (float) Math.sqrt((x*x + y*y + z*z));
            float delta = currentMagnitude - previousMagnitude;
            // Each event keeps 90% of the old level and adds the new change, so a still device
            // decays 10, 9, 8.1 and so on. Example: from 9, a jump in magnitude of 3.5 gives 8.1 +
            // 3.5 = 11.6, which is not enough, while a jump of 4 gives 12.1, which pauses.
            shakeLevel = shakeLevel * 0.9f + delta;

            if (shakeLevel > 12 && StartActivity.shakeStopEnabled && PlayerActivity.mediaPlayer.isPlaying()) {
                PlayerActivity.mediaPlayer.pause();
                playButton.setImageDrawable(NetworkUtils.loadTintedDrawable(appContext, R.drawable.ic_play_arrow, titleColor));
                Snackbar.make(parentView, "Shake event detected. Music Stop.", Snackbar.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    /**
     * Asset name of the spreadsheet that onCreate reads the song rows from.
     */
    public String songListFile = "songlist.xls";

    @Override
    public void onBackPressed() {
        // The wake lock exists only when the same setting was on in onCreate, so release is
        // guarded by that flag, and by isHeld since the ten-minute timeout may have let it go.
        if (StartActivity.wakeLockEnabled && wakeLock.isHeld()) {
            wakeLock.release();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        e.Q(this);
        setContentView(R.layout.activity_player);
        appContext = getApplicationContext();
        listView = findViewById(R.id.listView);
        adContainer = findViewById(R.id.ad_view_container);
        AdManager.showBanner(this, getApplicationContext(), adContainer);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.app_name));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        titleColor = e.E(this, R.attr.titleTextColor);
        backgroundColor = e.E(this, R.attr.colorBackgroundFloating);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Starts shake detection as soon as the screen is built; onPause and onResume unregister
        // and register it again.
        Objects.requireNonNull(sensorManager).registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // Initialize the last sensed values
        // GRAV is normal gravitation
        shakeLevel = 10;
        // Both magnitudes start at gravity, so the first event's change is measured against a
        // device at rest rather than against zero.
        currentMagnitude = SensorManager.GRAVITY_EARTH;
        previousMagnitude = SensorManager.GRAVITY_EARTH;
        if (StartActivity.wakeLockEnabled) {
            // Wake lock is normally used to allow the process to keep running during sleep
            powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "MyApp::MyWakelockTag");
            // Held for at most ten minutes
            wakeLock.acquire(600000);
        }

        // read the song list from the bundled spreadsheet
        ArrayList<SongItem> list = new ArrayList<>();

        try {
            // The spreadsheet is opened from the app's assets; every sheet contributes rows in
            // sheet order.
            Workbook workbook = Workbook.getWorkbook(getAssets().open(songListFile));
            for (int sheetIndex = 0; sheetIndex < workbook.getNumberOfSheets(); sheetIndex++) {     // loop over sheets
                Sheet sheet = workbook.getSheet(sheetIndex);                 // select specific sheet
                // Row 0 is a header. A sheet with only a header row adds nothing.
                for (int row = 1; row < sheet.getRows(); row++) {     // loop over rows, skipping the header
                    String title = "";
                    String url = "";
                    for (int col = 0; col < sheet.getColumns(); col++) {    // loop over columns
                        Cell cell = sheet.getCell(col, row);
                        // Only the first two columns are used, as title and url. Any further
                        // columns are ignored.
                        if (col == 0)
                            title = cell.getContents().trim();
                        else if (col == 1)
                            url = cell.getContents().trim();
                    }
                    // Each row becomes a playable (state 1), unselected song, even when its title
                    // or URL cell is blank.
                    list.add(new SongItem(title, url, 1, false));
                }
            }
        } catch (Exception ex) {
            // an unreadable song list keeps the songs read so far
        }
        // If opening or reading fails, songs holds the rows gathered before the failure, or none
        // at all.
        songs = list;
        parentView = findViewById(R.id.parent_view);
        fabButton = findViewById(R.id.fab);
        controlsLayout = findViewById(R.id.Linear_Controls);
        bottomView = findViewById(R.id.viewBottom);
        // The player controls start hidden until a song is started from a row.
        resetLayout();
        songAdapter = new SongAdapter(getApplicationContext(), R.layout.list_item, songs);
        // The list is bound to the same objects held in songs, so later state changes appear after
        // notifyDataSetChanged.
        listView.setAdapter(songAdapter);

        // INITIALIZE PLAYER
        initPlayer();
    }

    /**
     * Callers call initPlayer first, so mediaPlayer here is a new idle player; songIndex must be a
     * valid index into playlist.
     */
    public void playSong(int songIndex) {
        SongItem item = playlist.get(songIndex);

        // highlight playing
        for (SongItem song : songs) {
            // The state field is read by setButtonDynamic: 0 download, 1 play, 2 stop, anything
            // else downloading. Here the previous playing row (2) goes back to 1.
            if (song.state == 2) {
                song.state = 1;
            }
            // Matching is by title, so several rows sharing a title are all marked as playing.
            if (song.title.equals(item.title)) {
                song.state = 2;
            }
        }
        songAdapter.notifyDataSetChanged();

        songLabel.setText(item.title);
        songLabel.setSelected(true);

        // The player is fresh after initPlayer, so this stop only applies if the method is called
        // without that step.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // Play song
        try {
            if (offlineMode) {
                Objects.requireNonNull(getSupportActionBar()).setSubtitle("Offline");
                // The offline branch looks the file up in assets by the song title plus an mp3
                // extension.
                AssetFileDescriptor descriptor = getAssets().openFd("SongAndLyrics/" + item.title  + ".mp3");
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                Objects.requireNonNull(getSupportActionBar()).setSubtitle("Streaming");
                Objects.requireNonNull(mediaPlayer).setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    // The dialog has no cancel button and stays up until preparation succeeds,
                    // fails with an error callback, or setDataSource throws.
                    loadingDialog = new ProgressDialog(this);
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    loadingDialog.setIndeterminate(true);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    loadingDialog.setContentView(R.layout.my_progress);
                    mediaPlayer.setDataSource(item.url);
                    // Preparation runs in the background; start happens in onPrepared below, not
                    // here.
                    mediaPlayer.prepareAsync();
                } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                    e.printStackTrace();
                    loadingDialog.cancel();
                }
                // Preparing finished
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        loadingDialog.cancel();
                    }
                });
                // A failed preparation closes the dialog too; returning false then goes on to
                // the completion listener.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        loadingDialog.cancel();
                        return false;
                    }
                });
            }
            // The pause icon and the progress loop start at once, while the stream may still be
            // preparing; updateProgress writes nothing until the player is actually playing.
            playButton.setImageDrawable(NetworkUtils.loadTintedDrawable(appContext, R.drawable.ic_pause, titleColor));
            // Removing before posting keeps a single updater chain even if playSong runs while one
            // is active.
            handler.removeCallbacks(progressUpdater);
            handler.post(progressUpdater);
            // When a song ends, the next one plays on a new player through initPlayer and
            // playSong, so playback continues around the playlist.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // With repeat on, the index is left alone and the same song plays again.
                    // Shuffle can pick the current index again. Otherwise the index moves on and
                    // wraps: with 5 songs, index 4 goes back to 0.
                    if (!repeatEnabled) {
                        if (shuffleEnabled) { // SHUFFLE
                            PlayerActivity.this.currentIndex = (new Random()).nextInt(playlist.size());
                        } else if (PlayerActivity.this.currentIndex < playlist.size() - 1) { // PLAY NEXT SONG IN THE ARRAY LIST
                            PlayerActivity.this.currentIndex++;
                        } else { // PLAY FIRST SONG
                            PlayerActivity.this.currentIndex = 0;
                        }
                    }
                    //Stop current song
                    initPlayer();
                    // play the next song
                    playSong(PlayerActivity.this.currentIndex);
                }
            });
        } catch (Exception e) {
            // Any failure to open or start the song is shown to the user as a toast with the
            // exception message.
            Toast.makeText(PlayerActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up the player widgets, replaces the player, and rebinds the seek bar and play button,
     * so it runs before every playSong call.
     */
    public final void initPlayer() {
        // INITIALIZING ALL WIDGET
        seekBar = findViewById(R.id.seek_song_progressbar);
        playButton = findViewById(R.id.btn_play);
        seekBar.setProgress(0);
        // Progress is counted in ten-thousandths of the song: 2500 means a quarter of the way
        // through.
        seekBar.setMax(10000);
        songLabel = findViewById(R.id.songLabel);
        currentDurationView = findViewById(R.id.tv_song_current_duration);
        totalDurationView = findViewById(R.id.total_duration);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Every call releases the old player and puts a new, unconfigured one in its place.
        // playSong depends on this, because setDataSource is only accepted on a player in its idle
        // state.
        mediaPlayer = new MediaPlayer();
        // Audio attributes exist only from Lollipop on; older devices keep the default stream,
        // which playSong sets for streaming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
            builder.setUsage(AudioAttributes.USAGE_MEDIA);
            mediaPlayer.setAudioAttributes(builder.build());
        }
        timeFormat = new DurationFormatter();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The updater is stopped while the thumb is dragged so it does not move the thumb
                // back under the finger.
                handler.removeCallbacks(progressUpdater);
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
                int duration = mediaPlayer.getDuration();
                // The duration is cut to whole seconds before scaling and the result is cut again.
                // Example: progress 2500 and duration 200500 ms give 0.25 × 200 = 50, then 50000
                // ms.
                int currentPosition = (int) (seekBar.getProgress() / 10000.0D * (duration / 1000)) * 1000;
                mediaPlayer.seekTo(currentPosition);
                handler.post(progressUpdater);
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
        });
        // Updating progress bar
        updateProgress();
        // The play button's listener receives this activity.
        playButton.setOnClickListener(new PlayPauseClickListener(this));
    }

    /**
     * Called by initPlayer and about every 100 ms by progressUpdater; while nothing is playing the
     * labels and seek bar keep their last values.
     */
    public final void updateProgress() {
        if (mediaPlayer.isPlaying()) {
            long duration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            totalDurationView.setText(timeFormat.formatDuration(duration));
            currentDurationView.setText(timeFormat.formatDuration(currentDuration));
            // Position over duration, scaled to the seek bar's 0 to 10000 range. Example: 30000 ms
            // of 120000 ms gives 2500.
            int i = Double.valueOf(((currentDuration / (double) duration) * 10000.0D)).intValue();
            seekBar.setProgress(i);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void controlClick(View view) {
        int i = 0;
        int s;
        switch (view.getId()) {
            case R.id.btn_shuffle:
                // The tint and the flag flip together on each tap, so the highlighted state
                // matches the flag as long as both start off.
                toggleButtonTint((ImageButton) view);
                if (shuffleEnabled) {
                    shuffleEnabled = false;
                    Snackbar.make(parentView, "Shuffle OFF", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentView, "Shuffle ON", Snackbar.LENGTH_SHORT).show();
                    shuffleEnabled = true;
                }
                break;
            case R.id.btn_repeat:
                toggleButtonTint((ImageButton) view);
                if (repeatEnabled) {
                    repeatEnabled = false;
                    Snackbar.make(parentView, "Repeat OFF", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentView, "Repeat ON", Snackbar.LENGTH_SHORT).show();
                    repeatEnabled = true;
                }
                break;
            case R.id.fab:
                ratingDialog = new RatingDialog(this);
                ratingDialog.show(
                        this,
                        "Rating",
                        "Please take a moment to give 5 stars to " + getString(R.string.app_name) + " on Google Play. Thank you for your support.",
                        "NO, THANKS",
                        "OK");
                break;
            case R.id.btn_prev:
                // The old player is released before the index moves, and playSong then runs on the
                // new one.
                initPlayer();
                // Wrap from the first song to the last: at index 0 with 5 songs, i becomes 5 and s
                // = 5 + (0 − 1) = 4. For any other index i stays 0 and s is the index minus one.
                if (currentIndex - 1 < 0) {
                    i = playlist.size();
                }
                s = i + (currentIndex - 1);
                currentIndex = s;
                playSong(s);
                break;
            case R.id.btn_next:
                initPlayer();
                // Wraps after the last song: at index 4 of 5, (4 + 1) % 5 = 0.
                s = (currentIndex + 1) % playlist.size();
                currentIndex = s;
                playSong(s);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public void onDestroy() {
        // The player is stopped, released and set to null, and the updater chain is removed so it
        // does not run after the activity is gone.
        if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
        handler.removeCallbacks(progressUpdater);
        if (AdManager.banner != null) {
            AdManager.banner.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home falls through to the share check and the superclass, since it does not return here.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (menuItem.getItemId() == R.id.shareapp) {
            // Shares a plain-text link to this app's store page, built from the package name.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getTitle());
            String app_url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
            startActivity(Intent.createChooser(shareIntent, "Share link!"));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        // Shake detection is off while the activity is not in front.
        sensorManager.unregisterListener(shakeListener);
        if (AdManager.banner != null) {
            AdManager.banner.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner is shown again and the shake listener registered again each time the activity
        // returns to the front.
        AdManager.showBanner(this, getApplicationContext(), adContainer);
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
        if (AdManager.banner != null) {
            AdManager.banner.d();
        }
    }

    /**
     * Puts the screen in its no-song layout: controls hidden, the list below the ad container, and
     * the rating button above the bottom view. Called from onCreate and when a playing row is
     * stopped.
     */
    public final void resetLayout() {
        // setup playerview layout params
        controlsLayout.setVisibility(View.INVISIBLE);
        layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        // addRule with only a verb replaces the anchor that the play case set for the list above
        // the controls.
        layoutParams.addRule(RelativeLayout.ABOVE);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.ad_view_container);
        listView.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) fabButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.viewBottom);
        fabButton.setLayoutParams(layoutParams);
    }

    public final void toggleButtonTint(ImageButton button) {
        // The tag stored under the button's own id works as an on or off marker: the first tap
        // tints with the theme accent and stores it, the next tap sets white and clears it.
        if (button.getTag(button.getId()) == null) {
            button.setTag(button.getId(), "selected");
            int color = e.E(this, R.attr.colorAccent);
            button.setColorFilter(color);
        } else {
            button.setColorFilter(Color.WHITE);
            button.setTag(button.getId(), null);
        }
    }

    /**
     * Binds each song to a row holding a play or stop button, a lyrics panel with text-size and
     * copy controls, and a highlight for the playing song.
     */
    public class SongAdapter extends ArrayAdapter {
        public View currentView;
        /**
         * The same list object as songs, so the rows reflect state changes made in the activity.
         */
        public final List<SongItem> items;
        public int layoutResId;

        public SongAdapter(Context context, int layoutResourceId, List<SongItem> objects) {
            // here the objects param should be a java.util.List object
            super(context, layoutResourceId, objects);
            layoutResId = layoutResourceId;
            items = objects;
        }

        /**
         * Reads items directly, so getItem and getCount always follow the list handed to the
         * constructor.
         */
        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            // Both the position's item and the holder are captured by the click listeners below,
            // which are set again on every bind so a recycled row acts on its current item.
            final SongItem item = items.get(position);
            currentView = convertView;
            final ViewHolder holder;
            // Child views are looked up once per inflated row and kept in a ViewHolder stored as
            // the row's tag.
            if (currentView == null) {
                currentView = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, parent, false);

                holder = new ViewHolder();
                holder.icon = currentView.findViewById(R.id.item_icon);
                holder.icon.setImageResource(R.drawable.albumartsmall);
                holder.titleView = currentView.findViewById(R.id.item_name);
                holder.subtitleView = currentView.findViewById(R.id.item_desc);
                holder.dynamicButton = currentView.findViewById(R.id.btnDynamic);
                holder.lyricsButton = currentView.findViewById(R.id.btnDynamic2);
                holder.songRow = currentView.findViewById(R.id.llRow);
                holder.lyricsRow = currentView.findViewById(R.id.llLyrics);
                holder.lyricsView = currentView.findViewById(R.id.tvLyrics);
                holder.plusButton = currentView.findViewById(R.id.btnPlus);
                holder.minusButton = currentView.findViewById(R.id.btnMinus);
                holder.copyView = currentView.findViewById(R.id.tvCopy);
                currentView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(item.title);
            holder.subtitleView.setText(getString(R.string.app_name));
            // A recycled row still holds the lyrics of the item it showed before.
            if (item.selected) {
                // The lyrics are read from assets by the song title plus a txt extension, each
                // time a selected row is bound.
                holder.lyricsView.setText(Html.fromHtml(getStringFromFile("SongAndLyrics/" + item.title + ".txt")));
            }
            // The lyrics panel opens only for a selected item, and not when the shown text is
            // exactly a single dot.
            if (item.selected && !holder.lyricsView.getText().toString().equals(".")) {
                holder.lyricsRow.setVisibility(View.VISIBLE);
                holder.lyricsButton.setBackground(ContextCompat.getDrawable(appContext, R.drawable.ic_baseline_notes_24_white));
            } else {
                holder.lyricsButton.setBackground(ContextCompat.getDrawable(appContext, R.drawable.ic_baseline_notes_24_black));
                holder.lyricsRow.setVisibility(View.GONE);
            }
            // The dynamic button's tag and icon come from the item state. handleRowClick switches
            // on that tag.
            setButtonDynamic(holder.dynamicButton, item.state);

            // Only the playing row (state 2) gets the flat background colour; the other rows get
            // the gradient.
            if (item.state == 2) {
                holder.songRow.setBackgroundColor(backgroundColor);
            } else {
                holder.songRow.setBackground(ContextCompat.getDrawable(appContext, R.drawable.gradient_bg));
            }

            // The button and both text views lead to the same handler, so tapping anywhere on the
            // title area acts like the button.
            holder.dynamicButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleRowClick(holder, item);
                }
            });
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleRowClick(holder, item);
                }
            });
            holder.subtitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleRowClick(holder, item);
                }
            });
            holder.lyricsButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onClick(View view) {
                    // Each tap reloads the lyrics file, then toggles the panel and the item's
                    // selected flag, which getView reads when the row is bound again.
                    TextView theTextview = holder.lyricsView;
                    String file = "SongAndLyrics/" + item.title + ".txt";
                    String theLyrics = getStringFromFile(file);
                    theTextview.setText(Html.fromHtml(theLyrics));
                    if (item.selected) {
                        holder.lyricsButton.setBackground(getDrawable(R.drawable.ic_baseline_notes_24_black));
                        holder.lyricsRow.setVisibility(View.GONE);
                        item.selected = false;
                    } else {
                        holder.lyricsRow.setVisibility(View.VISIBLE);
                        item.selected = true;
                        holder.lyricsButton.setBackground(getDrawable(R.drawable.ic_baseline_notes_24_white));
                    }
                }
            });
            holder.plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView theTextview = holder.lyricsView;
                    // The size is read and set in pixels, so each tap changes it by 2 px.
                    theTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, theTextview.getTextSize() + 2);
                }
            });
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView theTextview = holder.lyricsView;
                    theTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, theTextview.getTextSize() -  2);
                }
            });
            holder.copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the text now shown in the lyrics view, labelled with the song title.
                    String message = holder.lyricsView.getText().toString();
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData
                            .newPlainText(item.title, message);
                    clipboard.setPrimaryClip(clip);
                    Snackbar.make(v, "Lyrics Copied to Clipboard", Snackbar.LENGTH_SHORT).show();
                }
            });
            return currentView;
        }

        /**
         * Acts on the tag that setButtonDynamic last gave the button; the download and downloading
         * tags match no case here and only refresh the list.
         */
        public void handleRowClick(ViewHolder holder, SongItem item) {
            Object tag = holder.dynamicButton.getTag();
            switch (tag.toString()) {
                // Stopping marks the row playable again and restores the no-song layout; the
                // player is stopped but not released.
                case "stop":
                    item.state = 1;
                    resetLayout();
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    break;
                case "play": {
                    // setup playerview layout params
                    controlsLayout.setVisibility(View.VISIBLE);
                    layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.Linear_Controls);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ad_view_container);
                    listView.setLayoutParams(layoutParams);
                    layoutParams = (RelativeLayout.LayoutParams) fabButton.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.Linear_Controls);
                    fabButton.setLayoutParams(layoutParams);

                    // The tapped item is marked playing before the loop, so it always passes the
                    // state filter below.
                    item.state = 2;
                    // rebuild the playlist from the playable songs
                    ArrayList<SongItem> list = new ArrayList<>();
                    // Only states 1 and 2 go into the playlist; each entry is a new SongItem, so
                    // later state changes on songs do not reach playlist.
                    for (SongItem song : songs) {
                        if (song.state != 1 && song.state != 2) {
                            continue;
                        }
                        // currentIndex becomes the tapped song's place in the new playlist. If
                        // several titles match, the last one wins; if the title is empty,
                        // currentIndex keeps its old value.
                        if (!item.title.isEmpty() && song.title.equals(item.title)) {
                            currentIndex = list.size();
                        }
                        list.add(new SongItem(song.title, song.url, song.state, song.selected));
                    }
                    playlist = list;
                    // INITIALIZE PLAYER
                    initPlayer();

                    // Play the selected song immediately
                    PlayerActivity.this.playSong(currentIndex);
                    break;
                }
            }
            // Runs in every case, so the button tags and highlights are rebuilt from the new
            // states.
            songAdapter.notifyDataSetChanged();
        }

        /**
         * Reads a whole asset text file through readLines as HTML.
         */
        private String getStringFromFile (String filePath) {
            String ret = "";

            try (InputStream inputStream = getAssets().open(filePath)) {
                InputStreamReader inputStreamReader = new InputStreamReader ( inputStream );
                ret = readLines(new BufferedReader(inputStreamReader));
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            // A missing or unreadable file and an empty file both end up as the same placeholder
            // text.
            if (ret.isEmpty()) {
                ret = "lyrics not found.";
            }
            return ret;
        }

        /**
         * Wraps each line in a font tag followed by a line break, alternating colours: odd lines
         * (1st, 3rd) get one colour and even lines the other.
         */
        private String readLines (BufferedReader bufferedReader) throws IOException {
            StringBuilder content = new StringBuilder();
            String line = bufferedReader.readLine();
            int lineCount = 0;
            while (line != null) {
               lineCount += 1;
               if ((lineCount & 1) == 0) {
                   content.append("<font color='#1B5E20'>").append(line).append("</font><br>");
               } else {
                   content.append("<font color='#000000'>").append(line).append("</font><br>");
               }
               line = bufferedReader.readLine();
            }
            return content.toString();
        }

        /**
         * Maps a state to the tag read by handleRowClick and to the icon: 0 download, 1 play, 2
         * stop, and any other value downloading.
         */
        private void setButtonDynamic(Button btn, int state) {
            int resid;
            if (state == 0) {
                btn.setTag("download");
                resid = R.drawable.ic_baseline_arrow_downward_24;
            } else if (state == 1) {
                btn.setTag("play");
                resid = R.drawable.ic_play_arrow;
            } else if (state == 2) {
                btn.setTag("stop");
                resid = R.drawable.ic_stop;
            } else {
                btn.setTag("downloading");
                resid = R.drawable.ic_baseline_arrow_downward_24_red;
            }
            btn.setBackgroundResource(resid);
        }
    }
}
