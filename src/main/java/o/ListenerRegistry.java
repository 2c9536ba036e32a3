/*
 * Abstract holder of listeners with an enabled flag. notifyListeners calls onNotify on each entry,
 * and the copy-on-write list lets listeners be added or removed while that loop runs.
 */
package o;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
  public CopyOnWriteArrayList<RegistryListener> listeners = new CopyOnWriteArrayList<>();

  public boolean enabled = false;

  public ListenerRegistry(boolean enabled) { this.enabled = enabled; }

  public abstract void onClose();

  public final void notifyListeners() {
    for (RegistryListener listener : this.listeners)
      listener.onNotify();
  }
}
