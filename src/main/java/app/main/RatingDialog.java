/*
 * Builds and shows an alert dialog on the given activity from four caller-supplied texts. The
 * negative button closes it, and the positive button starts a view intent on the store URL built
 * from that activity's package name.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks for a rating; the positive button opens the app's store page.
 */
public class RatingDialog {
    public final Activity activity;

    public RatingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The strings are used as given for the title, the message and the two button labels. The
     * dialog is attached to the passed activity, so that activity should still be running when
     * this is called.
     */
    public void show(final Activity activity, String title, String message, String negative, String positive) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package name is appended as the id value. For example, package a.b
                        // gives ...details?id=a.b.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .show();
    }
}
