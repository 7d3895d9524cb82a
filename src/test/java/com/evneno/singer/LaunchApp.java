/*
 * Drives the whole app in one Robolectric run with native graphics. It builds the splash from a
 * launcher intent and the start screen from the intent the splash starts. It then waits out the
 * countdown and builds the player from the intent that Start sends. Between steps, idle drains the
 * main looper in 100 ms steps so the app's own threads can post work; show numbers, prints and
 * saves each screen in turn.
 */
package com.evneno.singer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would and follows it: splash, start screen, player. Each screen's
 * title is printed and its picture written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Counts the screens shown so far. It prefixes both the printed line and the file name, for
     * example 2-StartActivity.png.
     */
    private int screen;

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent next = follow(splash);

        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Waits up to 30 s for the countdown to clear counting. On timeout the test carries on
        // without failing here.
        long end = System.currentTimeMillis() + 30000;
        while (start.counting && System.currentTimeMillis() < end) {
            idle();
        }
        show(start, start.titleText.getText());
        // The click only starts the player once counting is false. The started intent is then read
        // back for the next screen.
        start.startButton.performClick();
        next = shadowOf(start).getNextStartedActivity();

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, next).setup().get();
        idle();
        // The detail is the number of songs the player has listed.
        show(player, player.songs.size() + " songs");
    }

    /** Idles the main looper while the app's own threads run, until the splash opens the start screen. */
    private Intent follow(MainActivity splash) throws Exception {
        // Only a start of StartActivity ends the loop. Any other started intent is taken off the
        // queue and skipped, and after 30 s the test fails.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && StartActivity.class.getName().equals(next.getComponent().getClassName())) {
                // The splash is pictured at the moment it hands over, showing its final status
                // text.
                show(splash, splash.statusText.getText());
                return next;
            }
        }
        throw new AssertionError("The splash did not open the start screen");
    }

    /**
     * Runs the posted main-looper work, then sleeps so the background threads get time to post
     * more.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }

    private void show(Activity activity, CharSequence detail) throws Exception {
        screen++;
        String name = activity.getClass().getSimpleName();
        System.out.println(screen + " " + name + ": " + activity.getTitle() + " - " + detail);
        View root = activity.getWindow().getDecorView();
        // The decor view must already have a size from setup(). A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file name combines the screen count and the class name, so each screen gets its own
        // file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + name + ".png"))) {
            // PNG is lossless, so the quality value 100 makes no difference.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
