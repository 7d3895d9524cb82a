package app.main;

// Song item class to store song information
public class SongItem {
    /**
     * Mutable holder; duration units are whatever the caller stores.
     */
    public String title;
    public String url;
    public int duration;
    public boolean selected;

    public SongItem(String title, String url, int duration, boolean selected) {
        this.title = title;
        this.url = url;
        this.duration = duration;
        this.selected = selected;
    }
}
