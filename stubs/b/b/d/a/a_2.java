// Stand-in for the support library's resource compat: the drawable of a resource id.
package b.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
