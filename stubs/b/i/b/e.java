// Stand-in for the support library's compat helpers: theme colours and drawable tinting through the framework.
package b.i.b;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class e {

    /** Called before setContentView; the activity is left as it is. */
    public static void Q(Activity activity) {
    }

    /** The colour that the current theme gives the attribute. */
    public static int E(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** A drawable of its own, so that a tint on it reaches no other user of the resource. */
    public static Drawable l0(Drawable drawable) {
        return drawable.mutate();
    }

    public static void d0(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
