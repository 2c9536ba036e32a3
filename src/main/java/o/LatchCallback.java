/*
 * Lets a thread block until a task reports any outcome: success, cancellation and failure each
 * count down a single-count latch, releasing await; the timed await returns false if the time runs
 * out first.
 */
package o;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class LatchCallback implements TaskCallback {
    private final CountDownLatch latch;

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }

    public final boolean await(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.latch.await(timeout, timeUnit);
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.latch.countDown();
    }

    public final void await() throws InterruptedException {
        this.latch.await();
    }

    /**
     * A count of one means the first outcome releases all waiters; later countdowns do nothing.
     */
    private LatchCallback() {
        this.latch = new CountDownLatch(1);
    }

    LatchCallback(CallbackAccessToken token) {
        this();
    }
}
