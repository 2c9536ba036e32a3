// Stand-in for the pending-intent callback binder of Play services location (not served under this
// name). Nothing of the tree calls its members.
package o;

import android.os.IInterface;

public interface PendingIntentCallback extends IInterface {
}
