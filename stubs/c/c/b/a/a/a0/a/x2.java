// Stand-in for the ad SDK's start-up manager (not rebuilt): one instance, started once, telling its listeners when start-up ends.
package c.c.b.a.a.a0.a;

import android.content.Context;
import android.os.RemoteException;

import app.proto.rpc.sy;

import java.util.ArrayList;

public final class x2 {
    private static x2 instance;

    public final Object a = new Object();
    public final ArrayList<c.c.b.a.a.z.c_2> b = new ArrayList<>();
    public boolean c_4;
    public boolean d;
    public final Object e = new Object();
    public Client f;
    public Context g;

    public static synchronized x2 b() {
        if (instance == null) {
            instance = new x2();
        }
        return instance;
    }

    /** The start-up status. */
    public c.c.b.a.a.z.b_2 a() {
        synchronized (a) {
            return new c.c.b.a.a.z.b_2(d);
        }
    }

    /** Makes the client that start-up talks to. */
    public void e(Context context) {
        if (f == null) {
            f = new Client();
        }
        g = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Ends start-up: each waiting listener is told once. */
    public void d(Context context) {
        ArrayList<c.c.b.a.a.z.c_2> listeners;
        synchronized (a) {
            d = true;
            c_4 = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        c.c.b.a.a.z.b_2 status = a();
        for (c.c.b.a.a.z.c_2 listener : listeners) {
            listener.a(status);
        }
    }

    /** The SDK's service client. */
    public static final class Client {
        public w2 startListener;
        public sy adapters;

        public void W0(w2 startListener) throws RemoteException {
            this.startListener = startListener;
        }

        public void C1(sy adapters) {
            this.adapters = adapters;
        }
    }
}
