// Stand-in for the ad SDK's ad size (not rebuilt): a width and height in dp.
package c.c.b.a.a;

public final class g {
    /** No usable size. */
    public static final g q = new g(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
