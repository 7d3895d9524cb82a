// Stand-in for the ad SDK's flag registry (not rebuilt): a flag with its value; c(Context) has nothing to ready.
package app.proto.rpc;

import android.content.Context;

public final class pn {
    public static final pn F8 = new pn(Boolean.FALSE);

    public final Object value;

    public pn(Object value) {
        this.value = value;
    }

    public static void c(Context context) {
    }
}
