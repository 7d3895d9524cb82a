/*
 * Holds ad state in static fields that the banner, listener and picker classes share: today's
 * date, the stored click day and count, the fetched and chosen banner IDs, and the current banner
 * view. The constructor registers a state listener with the shared settings object from x2.b() and
 * starts that object's setup only if no earlier call has. It then loads the default banner ID from
 * resources and refreshes the daily counter. showBanner depends on this, because AdBannerSetup
 * skips the banner while both IDs are empty.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import c.c.b.a.a.a0.a.u2;
import c.c.b.a.a.a0.a.v2;
import c.c.b.a.a.a0.a.w2;
import c.c.b.a.a.a0.a.x;
import c.c.b.a.a.a0.a.x2;
import app.proto.rpc.bp;
import app.proto.rpc.h90;
import app.proto.rpc.pn;
import app.proto.rpc.sy;
import app.proto.rpc.w80;

import io.kodular.kuyadex_ph.CUESHE.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class AdManager {
    public static String today;
    public static String clickedDay;
    public static Boolean initialized = false;
    public static int clickCount = 0;
    public static String randomBannerId = "";
    public static ArrayList<String> bannerIds = new ArrayList<>();
    public static String bannerId = "";
    public static c.c.b.a.a.i banner;
    public Context context;

    /**
     * Reads the stored day and click count into the static fields and resets both when the day has
     * changed. apply() updates the in-memory preferences at once, so the recursive call reads back
     * today and zero and stops, leaving clickedDay equal to today.
     */
    public static void updateDailyCounter(Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        today = simpleDateformat.format(calendar.getTime());
        // With no stored day, a first run counts as a new day, so today gets stored.
        clickedDay = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getString("day_clicked", "");
        clickCount = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getInt("nClickCtr", 0);
        if (!Objects.equals(clickedDay, today)) {
            context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putString("day_clicked", today).apply();
            context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putInt("nClickCtr", 0).apply();
            updateDailyCounter(context);
        }

    }

    public AdManager(Activity activity, Context context) {
         this.context = context;

        AdStateListener stateListener = new AdStateListener(this);
        x2 settings = x2.b();
        // Set when this call has to start the SDK initialization itself
        boolean startInitialization = false;

        // Under the settings lock: if c_4 is set, the listener is only queued. If d is set,
        // settings.a() is called and the listener is not added. Otherwise this call sets c_4,
        // queues the listener and performs the setup below.
        synchronized (settings.a) {
            if (settings.c_4) {
                settings.b.add(stateListener);
            } else if (settings.d) {
                settings.a();
            } else {
                settings.c_4 = true;
                settings.b.add(stateListener);
                startInitialization = true;
            }
        }

        if (startInitialization) {
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }

            synchronized (settings.e) {
                try {
                    settings.e(context);
                    settings.f.W0(new w2(settings));
                    settings.f.C1(new sy());
                    Objects.requireNonNull(settings.g);
                } catch (RemoteException e) {
                    h90.h("MobileAdsSettingManager initialization failed", e);
                }

                pn.c(context);

                // Setup ends on one of three paths chosen by flags: a task on w80.a, a task on
                // w80.b, or settings.d(context) on the calling thread.
                if ((Boolean) bp.a.e() && (Boolean) x.d.c.a(pn.F8)) {
                    h90.b("Initializing on bg thread");
                    w80.a.execute(new u2(settings, context));
                } else if ((Boolean) bp.b.e() && (Boolean) x.d.c.a(pn.F8)) {
                    w80.b.execute(new v2(settings, context));
                } else {
                    h90.b("Initializing on calling thread");
                    settings.d(context);
                }
            }
        }

        // Runs on every construction, whether or not setup was started here.
        initialized = true;
        bannerId = context.getApplicationContext().getString(R.string.app_banner_id);
        updateDailyCounter(context);
    }

    public static void showBanner(Activity activity, Context context, FrameLayout container) {
        container.post(new AdBannerSetup(container, context, activity));
    }

}
