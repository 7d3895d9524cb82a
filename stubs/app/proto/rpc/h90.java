// Stand-in for the ad SDK's logger (not rebuilt): writes through android.util.Log.
package app.proto.rpc;

import android.util.Log;

public final class h90 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
