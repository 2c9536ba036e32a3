/*
 * Hands out ids in the range 1 to 0xffffff from one shared atomic counter.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(1);

    public static int next() {
        for(;;) {
            int result = counter.get();
            int newValue = result + 1;
            // At 16777215 that value is returned and the counter wraps to 1; a failed
            // compareAndSet means another caller moved the counter, so the loop retries.
            if (newValue > 16777215/*0xff_ffff*/) newValue = 1;
            if (counter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
