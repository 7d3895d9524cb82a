/*
 * Tests StartActivity's countdown and Start button. While the title still shows seconds left,
 * Start must open nothing. Once counting ends, the title and button text change and Start opens
 * PlayerActivity. Before that, two clicks for today are stored between two daily-counter updates,
 * and the shake-stop box is checked to set its static flag.
 */
package com.evneno.singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.main.AdManager;

import io.kodular.kuyadex_ph.CUESHE.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void countsDownThenStartOpensPlayer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // updateDailyCounter runs both before and after two clicks are stored under
        // AdManager.today.
        AdManager.updateDailyCounter(app);
        app.getSharedPreferences("SETTINGS", 0).edit().putString("day_clicked", AdManager.today).putInt("nClickCtr", 2).commit();
        AdManager.updateDailyCounter(app);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.shakeStop).performClick();
        // The click goes through the listener, so the static flag follows the box.
        assertTrue(StartActivity.shakeStopEnabled);

        boolean counted = false;
        long end = System.currentTimeMillis() + 15000;
        while (start.counting && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String title = start.titleText.getText().toString();
            // Titles such as "Singer Songs HD (2 sec)" mark the countdown. One digit is enough,
            // since the countdown starts at 3.
            if (title.matches("Singer Songs HD \\(\\d sec\\)")) {
                counted = true;
                start.startButton.performClick();
                // Start must not open any screen while counting is still on.
                assertNull(shadowOf(start).getNextStartedActivity());
            }
            Thread.sleep(50);
        }
        assertTrue(counted);
        // Once counting is over, the title reads the ready text and the button reads Start.
        assertEquals("Singer Songs HD (App is ready)..", start.titleText.getText().toString());
        assertEquals("Start", start.startButton.getText().toString());

        start.startButton.performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        // A click after the countdown opens the player.
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
    }
}
