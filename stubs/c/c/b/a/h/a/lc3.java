// Stand-in for the ad SDK's empty int list (not rebuilt).
package c.c.b.a.h.a;

public final class lc3 implements oc3 {
    public static final lc3 f = new lc3();
}
