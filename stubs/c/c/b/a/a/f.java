// Stand-in for the ad SDK's ad request and its builder (not rebuilt).
package c.c.b.a.a;

public final class f {

    public f(a_2 builder) {
    }

    public static final class a_2 {
    }
}
