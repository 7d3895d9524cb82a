// Stand-in for the ad SDK's main-thread handler holder (not rebuilt).
package app.proto.rpc;

import android.os.Handler;
import android.os.Looper;

public final class a90 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
