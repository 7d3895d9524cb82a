// Stand-in for the ad SDK's generated message base (not rebuilt): keeps each message class's default instance.
package c.c.b.a.h.a;

import java.util.concurrent.ConcurrentHashMap;

public abstract class kc3 {
    private static final ConcurrentHashMap<Class<?>, kc3> defaults = new ConcurrentHashMap<>();

    public static void p(Class<?> type, kc3 defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object u(int method, Object first, Object second);
}
