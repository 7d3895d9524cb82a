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
        // Counts the click in clickCount too, so further clicks before the next daily update add
        // up.
        SharedPreferences.Editor editor = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        // apply() writes asynchronously.
        editor.putInt("nClickCtr", ++AdManager.clickCount).apply();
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
