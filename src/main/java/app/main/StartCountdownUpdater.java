/*
 * Advances the start screen's countdown by one per run and updates the title. When the countdown
 * runs out, it sets the start button's text and clears counting, which stops CountdownThread.
 */
package app.main;

import com.evneno.singer.StartActivity;

import io.kodular.kuyadex_ph.CUESHE.R;

import app.util.MessageHelper;

public final class  StartCountdownUpdater implements Runnable {
    public final StartActivity activity ;

    public StartCountdownUpdater(StartActivity activity) {
        this.activity = activity;
    }
    public final void run() {
        StartActivity activity = this.activity;
        String strTitle;
        // The decrement comes first: countdown 3 shows "(2 sec)", and the run that takes it from 0
        // to -1 shows the ready title.
        if (--activity.countdown < 0) {
            strTitle = MessageHelper.concat3(activity.getString(R.string.app_name), " Songs HD (App is ready)", "");
            // Appends one dot per click counted today, so clickCount 2 gives two dots.
            for (int i = 0; i < AdManager.clickCount; ++i) {
                strTitle = MessageHelper.concat(strTitle, ".");
            }

            activity.startButton.setText(R.string.btn_start);
            activity.counting = false;
        } else {
            strTitle = MessageHelper.concat3(activity.getString(R.string.app_name), " Songs HD (", MessageHelper.concat(String.valueOf(activity.countdown), " sec)"));
        }
        activity.titleText.setText(strTitle);
    }
}
