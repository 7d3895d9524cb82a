// Stand-in for the ad SDK's start-up status (not rebuilt).
package c.c.b.a.a.z;

public final class b_2 {
    public final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }
}
