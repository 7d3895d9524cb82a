// Stand-in for the ad SDK's parcel helper (not rebuilt): hands back a reply parcel.
package app.proto.rpc;

import android.os.Parcel;

public final class bg {

    public static void b(Parcel reply) {
        reply.recycle();
    }
}
