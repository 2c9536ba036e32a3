/*
 * Holds the location client Api descriptor, built once in the static initializer from a fresh
 * client key and a LocationClientBuilder, plus the fused location API from LocationServices as a
 * deprecated legacy entry.
 */
package o;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationServices;

public final class LocationApi {
    public static final Api<Api.ApiOptions.DummyOptions> API;
    @Deprecated
    public static final FusedLocationProviderApi LEGACY_API;

    static {
        Api.ApiClientKey clientKey = new Api.ApiClientKey<>();
        LocationClientBuilder clientBuilder = new LocationClientBuilder();
        API = new Api<>("LocationServices.API", clientBuilder, clientKey);
        new LegacyLocationService();
        new LegacySettingsService();
        LEGACY_API = LocationServices.FusedLocationApi;
    }
}
