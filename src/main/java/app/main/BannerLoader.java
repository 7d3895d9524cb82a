/*
 * Starts the banner ID download: builds the URL from a string resource and runs BannerIdFetcher on
 * its own executor. Setup errors are reported in statusText, and NoOpTask is then queued on the UI
 * thread.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

import com.evneno.singer.MainActivity;

import io.kodular.kuyadex_ph.CUESHE.R;

import app.util.MessageHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BannerLoader implements Runnable {

    public final MainActivity activity;

    public BannerLoader(MainActivity activity){
        this.activity = activity;
    }

    public final void run() {
        MainActivity activity =   this.activity ;

        try {
            URL url = new URL(activity.getString(R.string.url_Banner_ID));
            // A new single-thread executor is created on every run and shut down once its task
            // ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Bound to the main looper, so the SetLoadedFlag that the fetcher posts runs on the
            // main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new BannerIdFetcher(url, handler));
            executor.shutdown();
        } catch (MalformedURLException e) {
            // On this path no fetch starts, so SetLoadedFlag is never posted from here.
            activity.statusText.setText(MessageHelper.newStringBuilder("Error : MalformedURLException ").append(e.toString()).toString());
        } catch (Exception e) {
            activity.statusText.setText(MessageHelper.newStringBuilder("Error : Please check your internet connection ").append(e.toString()).toString());
        }

        activity.runOnUiThread(new NoOpTask(activity));
    }
}
