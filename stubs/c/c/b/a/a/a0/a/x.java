// Stand-in for the ad SDK's flag holder (not rebuilt): c.a(flag) reads a flag's value.
package c.c.b.a.a.a0.a;

import app.proto.rpc.pn;

public final class x {
    public static final x d = new x();

    public final Reader c = new Reader();

    public static final class Reader {

        public Object a(pn flag) {
            return flag.value;
        }
    }
}
