/*
 * Toggles the shared PlayerActivity.mediaPlayer on each tap and swaps the button icon, tinted with
 * titleColor, to show what the next tap will do. Resuming also restarts progress updates by
 * posting progressUpdater to the activity's handler.
 */
package app.main;

import android.view.View;

import com.evneno.singer.PlayerActivity;

import io.kodular.kuyadex_ph.CUESHE.R;

public class  PlayPauseClickListener implements View.OnClickListener {
    public final PlayerActivity activity ;
    public PlayPauseClickListener(PlayerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (PlayerActivity.mediaPlayer.isPlaying()) {
            PlayerActivity.mediaPlayer.pause();
            activity.playButton.setImageDrawable(NetworkUtils.loadTintedDrawable(activity.appContext, R.drawable.ic_play_arrow, activity.titleColor));
        } else {
            activity.playButton.setImageDrawable(NetworkUtils.loadTintedDrawable(activity.appContext, R.drawable.ic_pause, activity.titleColor));
            PlayerActivity.mediaPlayer.start();
            activity.handler.post(activity.progressUpdater);
        }
    }
}
