// Stand-in for the ad SDK's background executors (not rebuilt).
package app.proto.rpc;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class w80 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
