/*
 * Runs on a background executor and reads the URL's text line by line. It adds each line, prefixed
 * with "ca-app-pub-", to AdManager.bannerIds, then posts SetLoadedFlag through the handler.
 */
package app.main;

import android.os.Handler;

import app.util.MessageHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public final class BannerIdFetcher implements Runnable {
    public final URL url;
    public final Handler handler;


    public BannerIdFetcher(URL url, Handler handler){
        this.url = url;
        this.handler = handler;
    }

    public final void run() {
        URL url = this.url;
        Handler handler = this.handler;

        try (BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()))) {

            String str;
            while((str = br.readLine()) != null) {
                AdManager.bannerIds.add(MessageHelper.concat("ca-app-pub-", str));
            }

            // The reader is closed on an IOException too, and lines read so far stay in the list.
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Posted even after a read failure, so the loading screen still moves on.
        handler.post(SetLoadedFlag.instance);
    }
}
