/*
 * Holds a listener together with the executor that runs its notifications and a key that pairs the
 * listener with a type string. dispatch queues delivery on the executor, and clear nulls the
 * listener and key so that any delivery running afterwards does nothing.
 */
package internal;

import java.util.concurrent.Executor;

public final class CallbackHolder<L> {
    private Executor executor;
    /**
     * Volatile so that a clear on one thread is seen by deliver running on the executor's thread.
     */
    volatile L listener;
    volatile ListenerKey<L> listenerKey;

    public CallbackHolder(Executor executor, L listener, String listenerType) {
        this.executor = executor;
        this.listener = listener;
        this.listenerKey = new ListenerKey<>(listener, listenerType);
    }

    public interface ListenerNotifier<L> {
        void onNotify();
    }

    // Runs the notifier on the holder's executor.
    public final void dispatch(ListenerNotifier<? super L> notifier) {
        executor.execute(() -> deliver(notifier));
    }

    /**
     * The null check happens when the queued task runs, not when dispatch is called, so a clear
     * between the two suppresses the notification.
     */
    final void deliver(ListenerNotifier<? super L> notifier) {
        if (this.listener == null) {
            return;
        }
        notifier.onNotify();
    }

    public final void clear() {
        this.listener = null;
        this.listenerKey = null;
    }

    public static final class ListenerKey<L> {
        private String key;
        private L value;

        ListenerKey(L value, String key) {
            this.value = value;
            this.key = key;
        }

        // Compares the listener by identity and the key by value.
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ListenerKey)) {
                return false;
            }
            ListenerKey that = (ListenerKey) other;
            if (this.value == that.value && this.key.equals(that.key)) {
                return true;
            }
            return false;
        }

        /**
         * Uses the identity hash so it agrees with the reference comparison in equals, keeping
         * equal keys in the same hash bucket.
         */
        @Override
        public final int hashCode() {
            return (System.identityHashCode(this.value) * 31) + this.key.hashCode();
        }
    }
}
