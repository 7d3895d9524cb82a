/*
 * Tests the splash screen's hand-over to StartActivity in two cases. In one, a local HTTP server
 * answers the banner-id URL taken from the app's resources; in the other, nothing listens there.
 * runSplash polls the main looper in 50 ms steps for up to 20 s, until StartActivity has been
 * started and the splash is finishing. The lines the server sends are expected back in
 * AdManager.bannerIds as full ids.
 */
package com.evneno.singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.main.AdManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * MainActivity.loaded and AdManager.bannerIds are static, so values from an earlier test are
     * cleared first.
     */
    @Before
    public void setUp() {
        MainActivity.loaded = false;
        AdManager.bannerIds.clear();
    }

    /** Runs the splash until it opens the start screen. */
    static MainActivity runSplash() throws InterruptedException {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        Intent next = null;
        // The splash's own thread starts the next screen and then finishes, so wait for both.
        while ((next == null || !splash.isFinishing()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Only the first started intent is kept. Later rounds keep idling until the splash is
            // also finishing.
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        return splash;
    }

    @Test
    public void loadsBannerIdsThenOpensStartScreen() throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(io.kodular.kuyadex_ph.CUESHE.R.string.url_Banner_ID));
        // Listens on localhost at the port of the resource URL, so that URL needs an explicit
        // port; URL.getPort() returns -1 without one.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        // Any request on the URL's path gets a 200 reply with two lines, each made of two
        // slash-separated parts.
        server.createContext(url.getPath(), exchange -> {
            byte[] body = "1111/2222\n3333/4444\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MainActivity splash = runSplash();
            // Each served line becomes one id with the ca-app-pub- prefix, in order. For example,
            // 1111/2222 becomes ca-app-pub-1111/2222.
            assertEquals(Arrays.asList("ca-app-pub-1111/2222", "ca-app-pub-3333/4444"), AdManager.bannerIds);
            assertTrue(MainActivity.loaded);
            assertTrue(splash.isFinishing());
            // When the server answers, the status keeps its loading text.
            assertEquals("Loading…", splash.statusText.getText().toString());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void withoutServerSaysSoAndStillMovesOn() throws Exception {
        // No server is started here, so the download fails. The splash must still move on, with an
        // empty id list and the connection message shown.
        MainActivity splash = runSplash();
        assertEquals("Please check your internet connection", splash.statusText.getText().toString());
        assertTrue(AdManager.bannerIds.isEmpty());
        assertTrue(splash.isFinishing());
    }
}
