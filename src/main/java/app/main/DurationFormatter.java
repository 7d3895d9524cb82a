/*
 * Formats milliseconds as h:m:ss, omitting hours when zero and padding only the seconds: 3,725,000
 * ms gives 1:2:05 and 65,000 ms gives 1:05.
 */
package app.main;

import app.util.MessageHelper;

// Utility class for formatting duration
public class DurationFormatter {
    public String formatDuration(long millis) {
        // Hours are not wrapped at 24.
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) (millis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        String durationString;
        if (hours > 0) {
            durationString = hours + ":" ;
        } else {
            durationString = "";
        }
        durationString = MessageHelper.concatInt(durationString + minutes + ":" + (seconds < 10 ? "0" : ""), seconds);
        return durationString;
    }
}
