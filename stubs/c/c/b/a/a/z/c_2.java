// Stand-in for the ad SDK's start-up listener (not rebuilt).
package c.c.b.a.a.z;

public interface c_2 {

    void a(b_2 status);
}
