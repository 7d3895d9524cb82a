// Stand-in for the support library's activity base: a framework Activity whose p() hands on to its action bar.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class h extends Activity {

    public Bar p() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new Bar(actionBar);
    }

    /** The support action bar's calls, each handed on to the framework's action bar. */
    public static final class Bar {
        public final ActionBar actionBar;

        public Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void n(CharSequence title) {
            actionBar.setTitle(title);
        }

        public void i(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void j(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        public void k(int iconRes) {
            actionBar.setIcon(iconRes);
        }

        public void m(CharSequence subtitle) {
            actionBar.setSubtitle(subtitle);
        }
    }
}
