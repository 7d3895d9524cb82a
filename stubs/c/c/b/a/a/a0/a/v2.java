// Stand-in for the ad SDK's second start-up task (not rebuilt): the same work as u2 on the other executor.
package c.c.b.a.a.a0.a;

import android.content.Context;

public final class v2 extends u2 {

    public v2(x2 settings, Context context) {
        super(settings, context);
    }
}
