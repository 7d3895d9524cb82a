/*
 * Shared instance that sets MainActivity.loaded, ending LoadingProgressTask's wait;
 * BannerIdFetcher posts it.
 */
package app.main;

import com.evneno.singer.MainActivity;

public final class SetLoadedFlag implements Runnable {

    public static final SetLoadedFlag instance = new SetLoadedFlag();

    @Override
    public final void run() {
        MainActivity.loaded = true;
    }
}
