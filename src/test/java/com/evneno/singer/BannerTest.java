/*
 * Robolectric tests of the player's banner. One test checks that an id from AdManager.bannerIds
 * ends up in a full-width banner in the ad container, and that three clicks on one day are stored
 * and remove the banner. The other checks that a stale click day resets the counter and that a
 * 700dp-wide screen gets a taller banner. AdManager's static state is reset before each test.
 */
package com.evneno.singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;

import app.main.AdManager;

import io.kodular.kuyadex_ph.CUESHE.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    Context app;
    SharedPreferences settings;

    /**
     * AdManager keeps its ids and chosen id in statics, so they are cleared and AdManager is
     * rebuilt with only the application context. The wake lock setting is forced off as well.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = app.getSharedPreferences("SETTINGS", 0);
        AdManager.bannerIds.clear();
        AdManager.randomBannerId = "";
        StartActivity.wakeLockEnabled = false;
        new AdManager(null, app);
    }

    @Test
    public void bannerFromListUntilThreeClicksToday() throws Exception {
        // With a single id in the list, the wait below can only end on this id.
        AdManager.bannerIds.add("ca-app-pub-5555/6666");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = controller.get().findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertSame(AdManager.banner, container.getChildAt(0));
        // The banner is sized to the full display width in pixels.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, AdManager.banner.getLayoutParams().width);

        // The id may be set after setup has returned, so this polls for up to five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!AdManager.randomBannerId.equals("ca-app-pub-5555/6666") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Each click is followed by a pause/resume cycle and a looper drain before the next click.
        // After the first click the banner still carries the id.
        for (int click = 1; click <= 3; click++) {
            AdManager.banner.performClick();
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            if (click == 1) {
                assertEquals("ca-app-pub-5555/6666", AdManager.banner.adUnitId);
            }
        }
        // Three clicks are stored under today's day key, and at that count the container holds no
        // banner.
        assertEquals(3, settings.getInt("nClickCtr", 0));
        assertEquals(AdManager.today, settings.getString("day_clicked", null));
        assertEquals(0, container.getChildCount());
    }

    @Test
    @Config(qualifiers = "w700dp-h800dp")
    public void newDayResetsClicksAndWideScreenGetsTallerBanner() {
        // The stored click day is not today and the count is 3. Opening the player must reset the
        // count to 0 and still show a banner.
        settings.edit().putString("day_clicked", "Someday").putInt("nClickCtr", 3).commit();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, settings.getInt("nClickCtr", -1));
        assertEquals(1, ((FrameLayout) player.findViewById(R.id.ad_view_container)).getChildCount());
        float density = app.getResources().getDisplayMetrics().density;
        // 87 dp converted to pixels by the density. For example, at density 2.0 this gives 174 px.
        assertEquals(Math.round(87 * density), AdManager.banner.getLayoutParams().height);
    }
}
