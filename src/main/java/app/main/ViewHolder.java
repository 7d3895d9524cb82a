package app.main;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View holder class
public class ViewHolder {
    /**
     * Plain holder of row views; fields are filled by the caller and may stay null.
     */
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;
    public Button leftButton;
    public Button rightButton;
    public LinearLayout topRow;
    public LinearLayout bottomRow;
    public Button firstButton;
    public Button secondButton;
    public TextView firstLabel;
    public TextView secondLabel;
}
