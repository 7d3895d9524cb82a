package app.main;

import java.util.Random;

/**
 * Picks a random banner ID from the fetched list into randomBannerId after a one-second pause.
 */
public final class RandomBannerPicker implements Runnable {
    public static final RandomBannerPicker instance = new RandomBannerPicker();

    @Override
    public final void run() {
        try {
            Thread.sleep(1000L);
            // An empty list leaves randomBannerId unchanged, so the default ID stays in use.
            if (AdManager.bannerIds.size() > 0) {
                AdManager.randomBannerId = AdManager.bannerIds.get(new Random().nextInt(AdManager.bannerIds.size()));
            }
        } catch (Exception e) {
        }
    }
}
