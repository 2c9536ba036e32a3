// Stand-in for a location callback binder of Play services location (not served under this name),
// as o.LocationClient keeps them by key. Nothing of the tree calls its members.
package o;

import android.os.IInterface;

public interface KeyedListener extends IInterface {
}
