/*
 * Keeps listeners grouped by integer key, holding each one through a WeakReference so that
 * registration alone does not keep it alive. addListener creates a key's set on first use. Because
 * WeakReference compares by identity, adding the same listener twice stores two entries.
 */
package o;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class KeyedListenerRegistry
{
    private SparseIntArray counts;
    private HashMap<Integer, HashSet<WeakReference<Listener>>> listeners;
    
    public KeyedListenerRegistry() {
        this.counts = new SparseIntArray();
        this.listeners = new HashMap<Integer, HashSet<WeakReference<Listener>>>();
    }
    
    public final void addListener(final int n, final Listener referent) {
        HashSet<WeakReference<Listener>> set;
        if ((set = this.listeners.get(n)) == null) {
            set = new HashSet<WeakReference<Listener>>();
            this.listeners.put(n, set);
        }
        set.add(new WeakReference<Listener>(referent));
    }
    
    public interface Listener
    {
    }
}
