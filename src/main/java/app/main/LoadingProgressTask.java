/*
 * Animates a progress bar while waiting for MainActivity.loaded, which SetLoadedFlag sets, then
 * opens StartActivity and finishes MainActivity.
 */
package app.main;

import android.content.Intent;
import android.widget.ProgressBar;

import com.evneno.singer.MainActivity;
import com.evneno.singer.StartActivity;

public class LoadingProgressTask implements Runnable {
    public final MainActivity activity ;
    public final ProgressBar progressBar ;

    public LoadingProgressTask (MainActivity activity , ProgressBar progressBar) {
     this.activity = activity;
     this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // The flag is checked only between full cycles of five half-second steps (0, 20, 40, 60,
        // 80), so the switch can lag by up to 2.5 seconds.
        while(! MainActivity.loaded) {
            for (int i = 0; i < 5; i++) {
                int progress = (int) (((float) i / 5) * 100);
                progressBar.setProgress(progress);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
            }
        }

        MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity.getApplicationContext(), StartActivity.class));

        this.activity.finish();
    }

}
