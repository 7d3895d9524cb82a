// Stand-in for the ad SDK's object wrapper interface (not rebuilt); a_3.g0 finds it behind a binder.
package c.c.b.a.f;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.c.b.a.f.a_2";

    abstract class a_3 {

        public static a_2 g0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder whose local interface is missing or of another type gives null in this
            // stub, where the SDK's asInterface wraps it in a proxy.
            return local instanceof a_2 ? (a_2) local : null;
        }
    }
}
