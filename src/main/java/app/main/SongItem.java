package app.main;

// Song item class to store song information
public class SongItem {
    /**
     * Mutable holder; state is the row's state: 0 download, 1 play, 2 stop, anything else
     * downloading.
     */
    public String title;
    public String url;
    public int state;
    public boolean selected;

    public SongItem(String title, String url, int state, boolean selected) {
        this.title = title;
        this.url = url;
        this.state = state;
        this.selected = selected;
    }
}
