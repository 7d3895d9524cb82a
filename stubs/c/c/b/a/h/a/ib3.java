// Stand-in for the ad SDK's byte string (not rebuilt); d is the empty one.
package c.c.b.a.h.a;

public final class ib3 {
    public static final ib3 d = new ib3();
}
