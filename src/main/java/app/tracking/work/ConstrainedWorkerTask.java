package app.tracking.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs under the worker's lock so the flag check and the follow-up action cannot interleave with
 * another thread changing that state.
 */
public class ConstrainedWorkerTask implements Runnable{
    public final ConstraintTrackingWorker worker;
    public final c.c.c.a.a.a_2 request;

    public ConstrainedWorkerTask(ConstraintTrackingWorker worker, c.c.c.a.a.a_2 request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (this.worker.i) {
            // When the flag is set, the worker's own b() runs instead of handing over the request.
            if (this.worker.j) {
                this.worker.b();
            } else {
                this.worker.k.m(this.request);
            }}
    }
}
