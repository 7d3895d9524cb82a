/*
 * Holds one list row's views: the song line with an icon, two texts and two buttons, and the
 * lyrics line with its text, a copy view and plus and minus buttons.
 */
package app.main;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// View holder class
public class ViewHolder {
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;
    public Button dynamicButton;
    public Button lyricsButton;
    public LinearLayout songRow;
    public LinearLayout lyricsRow;
    public Button plusButton;
    public Button minusButton;
    public TextView lyricsView;
    public TextView copyView;
}
