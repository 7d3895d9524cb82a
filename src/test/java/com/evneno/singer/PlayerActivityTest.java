/*
 * Robolectric tests of PlayerActivity. They cover the song list, play/stop/pause, previous/next
 * wrapping, completion under repeat and shuffle, seeking and time labels, the lyrics panel, share
 * and rate, shake-to-pause and the wake lock. Each test starts the player through start(), which
 * registers a 200500 ms media file for every listed song URL so ShadowMediaPlayer can prepare
 * them. The static settings on StartActivity and AdManager are reset before each test, because the
 * player reads them.
 */
package com.evneno.singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.main.AdManager;
import app.main.DurationFormatter;
import app.main.SongItem;

import io.kodular.kuyadex_ph.CUESHE.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * The store URL for this app's package, which both the share text and the rate dialog must
     * carry.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=io.kodular.kuyadex_ph.CUESHE";

    ActivityController<PlayerActivity> controller;
    PlayerActivity player;

    /**
     * Both StartActivity settings are static and would carry over from earlier tests, so they are
     * forced off. AdManager's ids and chosen id are cleared, and AdManager is rebuilt without an
     * activity.
     */
    @Before
    public void setUp() {
        StartActivity.shakeStopEnabled = false;
        StartActivity.wakeLockEnabled = false;
        AdManager.bannerIds.clear();
        AdManager.randomBannerId = "";
        new AdManager(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Media info is registered after setup() has filled songs but before idle() lets any queued
     * prepare run. MediaInfo(200500, 0) is a 200.5 s file with no preparation delay.
     */
    PlayerActivity start() {
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        player = controller.get();
        for (SongItem song : player.songs) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.url), new ShadowMediaPlayer.MediaInfo(200500, 0));
        }
        idle();
        return player;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Binds a fresh view from the adapter instead of reading a listView child, so the tags and
     * state reflect the adapter's data at the time of the call.
     */
    View row(int position) {
        return player.songAdapter.getView(position, null, player.listView);
    }

    /**
     * Clicks the row's dynamic button, then drains the looper so the work it posts has run.
     */
    void playRow(int position) {
        row(position).findViewById(R.id.btnDynamic).performClick();
        idle();
    }

    /** The text of the snackbar shown last, once it has come in. */
    String snackbarText() {
        // Lets one second of looper time pass so the snackbar has come in. The snackbar is then
        // read as the last child of android.R.id.content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = player.findViewById(android.R.id.content);
        TextView text = content.getChildAt(content.getChildCount() - 1).findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    static String playingUrl() {
        return shadowOf(PlayerActivity.mediaPlayer).getDataSource().toString();
    }

    @Test
    public void listsEverySheetsSongsInOrder() {
        start();
        List<String> titles = new ArrayList<>();
        for (SongItem song : player.songs) {
            titles.add(song.title);
            assertEquals(1, song.state);
            assertFalse(song.selected);
        }
        assertEquals(Arrays.asList("Morning Light", "River Song", "City Nights", "Blue Horizon", "Last Dance"), titles);
        assertEquals("http://localhost:8080/songs/last_dance.mp3", player.songs.get(4).url);
        assertEquals(5, player.listView.getAdapter().getCount());
    }

    @Test
    public void playsStopsAndPausesFromRowAndControls() {
        start();
        // The controls are hidden until a song plays and are hidden again when the same row is
        // stopped.
        assertEquals(View.INVISIBLE, player.controlsLayout.getVisibility());
        playRow(1);
        assertEquals(View.VISIBLE, player.controlsLayout.getVisibility());
        assertEquals(DataSource.toDataSource(player.songs.get(1).url).toString(), playingUrl());
        assertTrue(PlayerActivity.mediaPlayer.isPlaying());
        // The row buttons' tags show stop only on the playing row and play on the others.
        assertEquals("stop", row(1).findViewById(R.id.btnDynamic).getTag());
        assertEquals("play", row(0).findViewById(R.id.btnDynamic).getTag());
        assertEquals("Streaming", player.getSupportActionBar().getSubtitle());
        assertEquals("River Song", player.songLabel.getText().toString());

        // The play control pauses and resumes the same player.
        player.playButton.performClick();
        assertFalse(PlayerActivity.mediaPlayer.isPlaying());
        player.playButton.performClick();
        assertTrue(PlayerActivity.mediaPlayer.isPlaying());

        row(1).findViewById(R.id.btnDynamic).performClick();
        assertFalse(PlayerActivity.mediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, player.controlsLayout.getVisibility());
        assertEquals("play", row(1).findViewById(R.id.btnDynamic).getTag());

        // Song 2's data source throws an IOException, and no loading dialog may stay open
        // afterwards.
        ShadowMediaPlayer.addException(DataSource.toDataSource(player.songs.get(2).url), new IOException("unreachable"));
        playRow(2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A negative preparation delay keeps song 3 from finishing preparation, so its loading
        // dialog stays open until the error listener fires and must close it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.songs.get(3).url), new ShadowMediaPlayer.MediaInfo(200500, -1));
        playRow(3);
        Dialog loading = ShadowDialog.getLatestDialog();
        shadowOf(PlayerActivity.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(loading.isShowing());
    }

    @Test
    public void previousNextWrapAndCompletionFollowsShuffleAndRepeat() {
        start();
        playRow(0);
        MediaPlayer first = PlayerActivity.mediaPlayer;
        // Previous from index 0 wraps to the last index, 4, and releases the old player (END
        // state). Next from 4 wraps back to 0.
        player.findViewById(R.id.btn_prev).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(4, player.currentIndex);
        assertEquals(DataSource.toDataSource(player.songs.get(4).url).toString(), playingUrl());
        player.findViewById(R.id.btn_next).performClick();
        assertEquals(0, player.currentIndex);
        idle();

        // With repeat and shuffle off, completion moves from index 0 to 1 and starts playing it.
        shadowOf(PlayerActivity.mediaPlayer).invokeCompletionListener();
        idle();
        assertEquals(DataSource.toDataSource(player.songs.get(1).url).toString(), playingUrl());
        assertTrue(PlayerActivity.mediaPlayer.isPlaying());

        ImageButton repeat = player.findViewById(R.id.btn_repeat);
        repeat.performClick();
        assertEquals("Repeat ON", snackbarText());
        // Repeat on tints the button with the given colour using SRC_ATOP, and completion replays
        // the same song. Repeat off restores a white tint.
        assertEquals(new PorterDuffColorFilter(Color.rgb(0xFF, 0x6D, 0x00), PorterDuff.Mode.SRC_ATOP), repeat.getColorFilter());
        shadowOf(PlayerActivity.mediaPlayer).invokeCompletionListener();
        assertEquals(DataSource.toDataSource(player.songs.get(1).url).toString(), playingUrl());
        repeat.performClick();
        assertEquals("Repeat OFF", snackbarText());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), repeat.getColorFilter());

        // Shuffle is checked only for its flag and its two snackbar messages.
        player.findViewById(R.id.btn_shuffle).performClick();
        assertTrue(player.shuffleEnabled);
        assertEquals("Shuffle ON", snackbarText());
        player.findViewById(R.id.btn_shuffle).performClick();
        assertEquals("Shuffle OFF", snackbarText());

        MediaPlayer last = PlayerActivity.mediaPlayer;
        // Destroying the activity must release the last player and remove the progress updater
        // from the handler.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        assertFalse(player.handler.hasCallbacks(player.progressUpdater));
    }

    @Test
    public void seekLandsOnWholeSecondsAndLabelsShowTime() {
        start();
        playRow(0);
        SeekBar seekBar = player.findViewById(R.id.seek_song_progressbar);
        seekBar.setProgress(2500);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals(50000, PlayerActivity.mediaPlayer.getCurrentPosition());
        assertEquals("3:20", player.totalDurationView.getText().toString());
        assertEquals("0:50", player.currentDurationView.getText().toString());
        assertEquals(2493, seekBar.getProgress());
        // 3725000 ms is 1 h 2 min 5 s. The hours and minutes are not zero-padded, but the seconds
        // are.
        assertEquals("1:2:05", new DurationFormatter().formatDuration(3725000));
    }

    @Test
    public void lyricsShowHideResizeAndCopy() {
        start();
        // Uses the laid-out child 0 rather than row(), because this same view is rebound for
        // position 1 further down.
        View row = player.listView.getChildAt(0);
        TextView lyrics = row.findViewById(R.id.tvLyrics);
        row.findViewById(R.id.btnDynamic2).performClick();
        assertTrue(lyrics.getText().toString().startsWith("The kettle hums before the sun\nA quiet street"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llLyrics).getVisibility());
        assertTrue(player.songs.get(0).selected);

        float size = lyrics.getTextSize();
        // Each plus or minus click changes getTextSize by 2, so +2 followed by two −2 steps ends
        // at size − 2.
        row.findViewById(R.id.btnPlus).performClick();
        assertEquals(size + 2, lyrics.getTextSize(), 0.01);
        row.findViewById(R.id.btnMinus).performClick();
        row.findViewById(R.id.btnMinus).performClick();
        assertEquals(size - 2, lyrics.getTextSize(), 0.01);

        // Copy puts the shown lyrics text on the primary clip and confirms with a snackbar.
        row.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lyrics.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Lyrics Copied to Clipboard", snackbarText());

        row.findViewById(R.id.btnDynamic2).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.llLyrics).getVisibility());

        // Rebinding the row for position 1 with selected set must replace the lyrics with song 1's
        // text.
        player.songs.get(1).selected = true;
        player.songAdapter.getView(1, row, player.listView);
        assertTrue(lyrics.getText().toString().startsWith("Down by the water"));

        // Song 2 has no lyrics, so opening its panel shows the fallback text.
        View missing = row(2);
        missing.findViewById(R.id.btnDynamic2).performClick();
        assertEquals("lyrics not found.", ((TextView) missing.findViewById(R.id.tvLyrics)).getText().toString());
    }

    @Test
    public void shareAndRateOpenTheStorePage() {
        start();
        // The share menu item starts a chooser whose wrapped intent carries the store URL as
        // EXTRA_TEXT.
        assertTrue(shadowOf(player).clickMenuItem(R.id.shareapp));
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // The floating button opens the rating dialog. Its positive button must start a VIEW
        // intent on the same URL.
        player.findViewById(R.id.fab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE, view.getDataString());
    }

    @Test
    public void shakePausesOnlyWhenSettingIsOn() {
        // The accelerometer is added before start() so it already exists when the player is set
        // up.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start();
        playRow(0);
        // With shakeStopEnabled off, the shake is ignored. Turning the flag on after start() is
        // enough, so it is read when each event arrives.
        shake();
        assertTrue(PlayerActivity.mediaPlayer.isPlaying());

        StartActivity.shakeStopEnabled = true;
        shake();
        assertFalse(PlayerActivity.mediaPlayer.isPlaying());
        assertEquals("Shake event detected. Music Stop.", snackbarText());
    }

    /**
     * Sends one reading of 30 on every axis, which is a magnitude of about 52 (the square root of
     * 2700).
     */
    void shake() {
        SensorManager sensors = (SensorManager) player.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {30, 30, 30}).build());
    }

    @Test
    public void wakeLockHeldUntilBackClosesPlayer() {
        // With the setting on, a wake lock is held from start. Back releases it and finishes the
        // player.
        StartActivity.wakeLockEnabled = true;
        start();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertNotNull(lock);
        assertTrue(lock.isHeld());
        player.onBackPressed();
        assertFalse(lock.isHeld());
        assertTrue(player.isFinishing());

        // A second player, started 11 minutes of simulated time before back is pressed, still
        // finishes on back.
        start();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
