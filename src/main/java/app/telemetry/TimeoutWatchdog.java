/*
 * Calls a listener's onTimeout once if a one-count latch is not released within the timeout, or if
 * the waiting thread is interrupted. The thread starts itself from the constructor. It holds the
 * listener only weakly, so a listener that has been collected is never called.
 */
package app.telemetry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference listenerRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean fired;

    public TimeoutWatchdog(TimeoutListener timeoutListener, long timeoutMs) {
        this.listenerRef = new WeakReference(timeoutListener);
        this.timeoutMillis = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        // start runs last, so every field is set before run reads it.
        start();
    }

    @Override // java.lang.Thread
    public final void run() {
        Reference reference = this.listenerRef;
        try {
            // await returns false on timeout. For example, with timeoutMs 5000 and no countDown,
            // onTimeout fires after about 5 s; a countDown before then makes await return true and
            // nothing runs.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutListener timeoutListener = (TimeoutListener) reference.get();
                if (timeoutListener != null) {
                    timeoutListener.onTimeout();
                    // fired is set only after onTimeout returns, and only when the listener was
                    // still reachable.
                    this.fired = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutListener timeoutListener2 = (TimeoutListener) reference.get();
            if (timeoutListener2 != null) {
                timeoutListener2.onTimeout();
                this.fired = true;
            }
        }
    }
}
