// Stand-in for Play services maps' remote marker interface (maps is not served). Nothing of the
// tree calls its members.
package o;

import android.os.IInterface;

public interface MarkerHandle extends IInterface {
}
