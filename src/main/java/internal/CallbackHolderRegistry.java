/*
 * Tracks holders in a set backed by a WeakHashMap, so an entry disappears once its holder is
 * otherwise unreachable. releaseAll nulls each remaining holder's listener and key, then empties
 * the set.
 */
package internal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CallbackHolderRegistry {
    private final Set<CallbackHolder<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public final void releaseAll() {
        for (CallbackHolder<?> holder : this.listeners) {
            holder.listener = null;
            holder.listenerKey = null;
        }
        this.listeners.clear();
    }
}
