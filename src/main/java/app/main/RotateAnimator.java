/*
 * Runnable that loads the rotate animation resource and starts it on the given ImageView each time
 * it runs, so it can be posted to a view or handler.
 */
package app.main;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import io.kodular.kuyadex_ph.CUESHE.R;

public final class RotateAnimator implements Runnable {
     public final Context context ;
    public final ImageView imageView ;

    public RotateAnimator(Context context
            , ImageView imageView ){
        this.context = context;
        this.imageView = imageView;
    }

    public final void run() {
        imageView.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.rotate));
    }

}
