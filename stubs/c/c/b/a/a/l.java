// Stand-in for the ad SDK's load error (not rebuilt).
package c.c.b.a.a;

public final class l {
}
