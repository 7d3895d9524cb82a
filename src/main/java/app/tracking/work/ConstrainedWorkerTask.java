package app.tracking.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs under the worker's lock so the flag check and the follow-up action cannot interleave with
 * another thread changing that state.
 */
public class ConstrainedWorkerTask implements Runnable{
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<?> future;

    public ConstrainedWorkerTask(ConstraintTrackingWorker worker, ListenableFuture<?> future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (this.worker.i) {
            // When the flag is set, the worker's own b() runs instead of handing over the future.
            if (this.worker.j) {
                this.worker.b();
            } else {
                this.worker.k.m(this.future);
            }}
    }
}
