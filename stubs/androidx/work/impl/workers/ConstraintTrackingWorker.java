// Stand-in for WorkManager's constraint-tracking worker: its lock, its flag, its result and b().
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object i = new Object();
    public volatile boolean j;
    public final Result k = new Result();

    /** Called when the constraints changed: the flag is cleared. */
    public void b() {
        j = false;
    }

    /** The worker's settable result, which takes over another future. */
    public static final class Result {
        public ListenableFuture<?> future;

        public void m(ListenableFuture<?> future) {
            this.future = future;
        }
    }
}
