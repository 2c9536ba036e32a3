/*
 * Binder interface that hands each new Location to a listener through onLocationChanged.
 */
package o;

import android.location.Location;
import android.os.IInterface;

public interface ILocationListener extends IInterface {
    void onLocationChanged(Location location);
}
