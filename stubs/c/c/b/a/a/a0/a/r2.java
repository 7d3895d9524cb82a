// Stand-in for the ad SDK's parcelable request (not rebuilt).
package c.c.b.a.a.a0.a;

public final class r2 {
}
