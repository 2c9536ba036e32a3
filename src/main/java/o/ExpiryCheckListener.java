/*
 * Reschedules a TrackedEntry with zero delay, but only when the owner's config is enabled, the
 * entry holds a value and it is not done.
 */
package o;

final class ExpiryCheckListener implements ItemHandler {
    private final EntryMonitor owner;

    @Override
    public final void handle(Object obj) {
        EntryMonitor monitor = this.owner;
        TrackedEntry entry = (TrackedEntry) obj;
        if (monitor.config.isEnabled() && entry.data.getValue() != null && !entry.isDone()) {
            entry.schedule(0L);
        }
    }

    ExpiryCheckListener(EntryMonitor owner) {
        this.owner = owner;
    }
}
