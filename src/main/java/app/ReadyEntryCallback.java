/*
 * When invoked, asks a dispatcher entry's owner to dispatch, but only if that entry reports itself
 * ready.
 */
package app;

import o.Invocable;

final class ReadyEntryCallback implements Invocable {

    private final Dispatcher.Entry target;

    ReadyEntryCallback(Dispatcher.Entry entry) {
        this.target = entry;
    }

    @Override
    public final void invoke() {
        Dispatcher.Entry entry = this.target;
        if (entry.isReady()) {
            entry.owner.dispatch();
        }
    }
}
