/*
 * Keeps registrations only; unlike AndroidX's dispatcher, dispatches no callbacks.
 */
package o;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AndroidX's fragment lifecycle-callbacks dispatcher: the registered view callbacks. */
public class ViewCallbackDispatcher {
    public final CopyOnWriteArrayList<Registration> callbacks = new CopyOnWriteArrayList<>();

    public static final class Registration {
        public final LifecycleRegistry.ViewCallback callback;
        public final boolean recursive;

        public Registration(LifecycleRegistry.ViewCallback callback, boolean recursive) {
            this.callback = callback;
            this.recursive = recursive;
        }
    }
}
