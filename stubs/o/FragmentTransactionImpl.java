package o;

/** Stand-in for AndroidX's back-stack record: a transaction of one fragment manager. */
public class FragmentTransactionImpl extends FragmentTransaction {
    public final LifecycleRegistry manager;

    public FragmentTransactionImpl(LifecycleRegistry manager) {
        this.manager = manager;
    }
}
