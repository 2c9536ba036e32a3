package o;

import android.view.View;

/** Stand-in for AndroidX's fragment manager as the pager adapter uses it: its state flags and view callbacks. */
public class LifecycleRegistry {
    public boolean stateSaved;
    public boolean destroyed;
    public boolean resumed;
    public final ViewCallbackDispatcher callbackDispatcher = new ViewCallbackDispatcher();

    public interface ViewCallback {
        void onFragmentView(LifecycleRegistry fragmentManager, PageFragment fragment, View view);
    }
}
