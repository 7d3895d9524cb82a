// Stand-in for the support library's compat helpers: theme colours through the framework.
package b.i.b;

import android.app.Activity;
import android.content.Context;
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
}
