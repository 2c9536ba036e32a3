// Stand-in for the entry the tree's ExpiryCheckListener checks: its data, whether it is done, and
// rescheduling after a delay.
package o;

abstract class TrackedEntry {
    ValueHolder data;

    abstract boolean isDone();

    abstract void schedule(long delayMillis);
}
