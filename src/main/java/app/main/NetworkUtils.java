/*
 * Network helpers. One is a reachability check that waits about two seconds for an HTTP request
 * made on a separate thread. The other returns a tinted drawable for icons such as the player's
 * play and pause buttons.
 */
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

// Utility class for network operations
public class NetworkUtils {
    /**
     * Returns false at once when no connected network is reported. Otherwise it returns true only
     * if the request got HTTP 200 within the roughly two-second wait.
     */
    public static boolean isOnline(Context context, String server) {
        // AtomicBoolean makes the worker thread's write visible to the calling thread.
        final AtomicBoolean result = new AtomicBoolean(false);

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
            final long startTime = System.currentTimeMillis();

            Thread networkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url;
                        // An empty server string falls back to a fixed default address.
                        if(server.isEmpty())
                           url = new URL("http://www.google.com");
                        else
                             url = new URL(server);

                        HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                        urlc.setConnectTimeout(2000);
                        urlc.setReadTimeout(2000);
                        urlc.connect();
                        if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            result.set(true);
                        }
                        urlc.disconnect();
                    } catch (IOException e) {
                        // Network error
                    }
                }
            });

            networkThread.start();

            // Busy-wait 2 seconds while the request runs
            while (System.currentTimeMillis() - startTime <= 2000) {
                if (System.currentTimeMillis() - startTime >= 2000) {
                    break;
                }
            }
        }

        return result.get();
    }

    public static Drawable loadTintedDrawable(Context context, int drawableRes, int tintColor) {
        // Wrapping with DrawableCompat lets setTint work across API levels, and the tint is
        // applied to the returned drawable.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableRes));
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }
}
