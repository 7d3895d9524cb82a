// Stand-in for the ad SDK's start-up task (not rebuilt): ends start-up on the thread that runs it.
package c.c.b.a.a.a0.a;

import android.content.Context;

public class u2 implements Runnable {
    public final x2 settings;
    public final Context context;

    public u2(x2 settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.d(context);
    }
}
