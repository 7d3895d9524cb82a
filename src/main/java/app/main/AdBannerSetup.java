/*
 * Builds and loads one banner into a FrameLayout when AdManager.showBanner posts it. Each run
 * refreshes today's click count and shows a banner only while the shared state allows it. It then
 * picks the unit ID, sizes the banner from the screen in dp and sends a request. Last, it attaches
 * AdEventListener, so clicks feed back into AdManager.clickCount.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import java.util.Objects;

public final class AdBannerSetup implements Runnable {
    public final Activity activity;
    public final Context context;
    public final FrameLayout layout;

    public AdBannerSetup(FrameLayout layout, Context context, Activity activity) {
        this.layout = layout;
        this.context = context;
        this.activity = activity;
    }

    public final void run() {
        // Each run adds a new banner view, so earlier ones are cleared first instead of stacking
        // up.
        this.layout.removeAllViews();
        AdManager.updateDailyCounter(this.context);
        // updateDailyCounter returns only with clickedDay equal to today, so a banner is shown
        // while fewer than three clicks are stored for today.
        AdManager.initialized = AdManager.clickCount < 3 || !Objects.equals(AdManager.clickedDay, AdManager.today);

        if (AdManager.initialized) {
            (new Thread(RandomBannerPicker.instance)).start();
            if (!(AdManager.randomBannerId.isEmpty())) {
                AdManager.bannerId = AdManager.randomBannerId;
            }

            if (!(AdManager.bannerId.isEmpty())) {
                AdManager.banner = new c.c.b.a.a.i(this.context);
                c.c.b.a.a.i banner = AdManager.banner;
                banner.setAdUnitId(AdManager.bannerId);
                this.layout.addView(AdManager.banner);
                Display display = this.activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float widthPixels = (float) outMetrics.widthPixels;
                // Width in dp, truncated: 1080 px at density 2.625 gives 411.
                int adWidth = (int) (widthPixels / density);

                // Screen height in dp, or -1 when the resources are unavailable
                Context activityContext = this.activity;
                Resources resources = (activityContext.getApplicationContext() != null
                        ? activityContext.getApplicationContext() : activityContext).getResources();
                DisplayMetrics displayMetrics;
                Configuration configuration;
                int screenHeight;
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                        && (configuration = resources.getConfiguration()) != null) {
                    screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                } else {
                    screenHeight = -1;
                }

                c.c.b.a.a.g adSize;
                if (screenHeight == -1) {
                    adSize = c.c.b.a.a.g.q;
                } else {
                    // Height is capped at 15% of the screen height and at 90 dp: a screen 891 dp
                    // tall gives min(90, 134) = 90.
                    int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                    int adHeight;
                    // Width bands: above 655 scales 728x90; 633 to 655 is fixed at 81; 527 to 632
                    // scales 468x60; 433 to 526 is fixed at 68; anything narrower scales 320x50,
                    // so 411 gives round(411 / 320 * 50) = 64.
                    if (adWidth > 655) {
                        adHeight = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        adHeight = 81;
                    } else if (adWidth > 526) {
                        adHeight = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        adHeight = 68;
                    } else {
                        adHeight = Math.round(adWidth / 320.0F * 50.0F);
                    }
                    // The final height never drops below 50, even when the cap is lower: a screen
                    // 300 dp tall caps at 45 but yields 50.
                    adSize = new c.c.b.a.a.g(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
                }
                adSize.d = true;

                AdManager.banner.setAdSize(adSize);
                c.c.b.a.a.f adRequest = new c.c.b.a.a.f(new c.c.b.a.a.f.a_2());
                AdManager.banner.b(adRequest);
                AdManager.banner.setAdListener(new AdEventListener(this.context));
            }
        }

    }
}
