/*
 * Reads the device location on construction, for a caller that passes a context and an activity.
 * acquireLocation registers locationListener with the network provider and takes its last known
 * fix, turning to GPS only when that gave none. The listener then keeps latitude and longitude
 * current until stopUpdates removes it. Permission requests go through the activity with request
 * code 50, so their results arrive in that activity's callback, not here.
 */
package o;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationService extends Service {

    private Context context;
    private Activity activity;
    Location location;
    /**
     * These stay 0.0 until a last known fix or a listener update arrives; callers read these
     * fields, because the constructor discards the return value of acquireLocation.
     */
    double latitude;
    double longitude;
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;
    /**
     * Set to true when either provider is enabled, even if no fix has been found yet.
     */
    boolean hasProvider = false;

    private LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Used when the system creates the service; context stays null, so acquireLocation does not
     * run on this path.
     */
    public LocationService() {
    }

    public LocationService(Context cntx, Activity acty)
    {
        this.context = cntx;
        this.activity = acty;
        // locationListener is a field initializer, so it is already set when this call registers
        // it.
        acquireLocation();
    }

    private Location acquireLocation()
    {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            // getting GPS status checking
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status checking
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {
                hasProvider = true;
                if (networkEnabled) {
                    // Updates come at most every 60000 ms and only after a move of at least 1000
                    // m.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            1000, locationListener);

                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                        }
                    }
                }
            }

            if (gpsEnabled) {
                // GPS is tried only if the network step left no fix; when neither fine nor coarse
                // permission is held, it asks for fine location and returns without a location for
                // now.
                if (location == null) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 50);
                    } else {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                1000, locationListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                            }
                        }
                    }
                }
            }
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
            // From Android 12 on, a request for fine location alone is ignored, so coarse is asked too.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 50);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // May be null when no provider is enabled, permission is missing or no last known fix
        // exists.
        return location;
    }
    /**
     * Removes the listener that acquireLocation registered, once the caller has read the location.
     */
    void stopUpdates() {
        locationManager.removeUpdates(locationListener);
    }

    private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(final Location location) {
            // Only the coordinate fields change; the location field keeps the fix read during
            // acquireLocation.
            if (location != null) {
                {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        }
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
        public void onProviderEnabled(String provider) {
        }
        public void onProviderDisabled(String provider) {
        }
    };
}
