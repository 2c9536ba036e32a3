// Stand-in for Play services location's feature list (not served under this name): the features
// o.LocationClient asks the service for.
package o;

import com.google.android.gms.common.Feature;

final class LocationFeatures {
    static final Feature MODE_CALLBACK_FEATURE = new Feature("location_mode_callback", 1);
    static final Feature[] ALL_FEATURES = {MODE_CALLBACK_FEATURE};

    private LocationFeatures() {
    }
}
