// Stand-in for the support library's context compat: the drawable of a resource id.
package b.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a {

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
