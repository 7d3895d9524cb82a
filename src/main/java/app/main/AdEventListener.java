package app.main;

import android.content.Context;
import android.content.SharedPreferences;

public class  AdEventListener extends  c.c.b.a.a.c_2 {
    public final Context context;
    public AdEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void Q() {
        // Stores one more than the value read at the last daily update, not a fresh read.
        SharedPreferences.Editor editor = context.getSharedPreferences("SETTINGS", 0).edit();
        // apply() writes asynchronously; clickCount itself is not changed here.
        editor.putInt("nClickCtr", (AdManager.clickCount) + 1).apply();
    }

    @Override
    public void a() {
    }

    @Override
    public void b(c.c.b.a.a.l error) {
    }

    @Override
    public void d() {
    }

    @Override
    public void f() {
    }
}
