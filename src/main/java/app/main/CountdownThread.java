/*
 * Once a second, for as long as activity.counting is true, posts a StartCountdownUpdater to the
 * activity's handler. The updater clears counting when the countdown runs out, which ends the
 * loop.
 */
package app.main;

import com.evneno.singer.StartActivity;

public final class CountdownThread implements Runnable {
    public final StartActivity activity;

    public CountdownThread(StartActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        StartActivity activity = this.activity;

        while (activity.counting) {
            try {
                Thread.sleep(1000L);
                activity.handler.post(new StartCountdownUpdater(activity));
            } catch (Exception e) {
            }
        }

    }
}
