// Stand-in for the ad SDK's banner view (not rebuilt): a plain coloured view at the size it was given; a tap calls its listener's Q().
package c.c.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class i extends TextView {
    public String adUnitId;
    public c_2 listener;
    public boolean paused;

    public i(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 213, 79));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.Q();
                }
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sizes the view in its container: the ad size is in dp. */
    public void setAdSize(g adSize) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = Math.round(adSize.width * density);
        params.height = Math.round(adSize.height * density);
        setLayoutParams(params);
    }

    /** Load: the placeholder has nothing to fetch. */
    public void b(f request) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Destroy: the banner leaves its container and tells no one of taps any more. */
    public void a() {
        listener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }
}
