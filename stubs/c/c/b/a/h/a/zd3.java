// Stand-in for the ad SDK's empty message list (not rebuilt).
package c.c.b.a.h.a;

public final class zd3 implements sc3 {
    public static final zd3 f = new zd3();
}
