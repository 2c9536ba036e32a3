// Stand-in for the binder through which Play services location delivers locations (not served
// under this name).
package o;

import android.location.Location;

abstract class LocationListenerBinder extends internal.BinderStubBase {
    LocationListenerBinder() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public abstract void onLocationChanged(Location location);
}
