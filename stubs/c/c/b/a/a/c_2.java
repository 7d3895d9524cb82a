// Stand-in for the ad SDK's ad listener base (not rebuilt): Q() is told of a tap.
package c.c.b.a.a;

public abstract class c_2 {

    public void Q() {
    }

    public void a() {
    }

    public void b(l error) {
    }

    public void d() {
    }

    public void f() {
    }
}
