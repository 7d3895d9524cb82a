// Stand-in for the ad SDK's start-up callback (not rebuilt): it belongs to one start-up manager.
package c.c.b.a.a.a0.a;

public final class w2 {
    public final x2 settings;

    public w2(x2 settings) {
        this.settings = settings;
    }
}
