// Stand-in for the ad SDK's message schema info (not rebuilt).
package c.c.b.a.h.a;

public final class ae3 {
    public final Object message;
    public final String info;
    public final Object[] objects;

    public ae3(Object message, String info, Object[] objects) {
        this.message = message;
        this.info = info;
        this.objects = objects;
    }
}
