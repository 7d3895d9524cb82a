// Stand-in for the material Snackbar: its message is shown as a framework Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar i(View view, CharSequence text, int length) {
        return new Snackbar(Toast.makeText(view.getContext(), text, length));
    }

    public void j() {
        toast.show();
    }
}
