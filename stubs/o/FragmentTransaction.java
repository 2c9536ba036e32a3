package o;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;

/** Stand-in for AndroidX's fragment transaction: the operations it holds until commit. */
public class FragmentTransaction {
    public final ArrayList<Object[]> ops = new ArrayList<>();

    public FragmentTransaction add(int containerId, PageFragment fragment, String tag, int command) {
        ops.add(new Object[] {command, fragment, tag, containerId});
        return this;
    }

    public FragmentTransaction setMaxLifecycle(PageFragment fragment, Lifecycle.State state) {
        ops.add(new Object[] {state, fragment});
        return this;
    }

    /** Returns the back-stack id, -1 as this transaction is not added to the back stack. */
    public int commit() {
        return -1;
    }
}
