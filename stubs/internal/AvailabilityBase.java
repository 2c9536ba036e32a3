package internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Stand-in for the Play-services availability base under the names ApiAvailability uses; hands on to the served GoogleApiAvailabilityLight. */
public abstract class AvailabilityBase implements o.AvailabilityChecker {
    private static final GoogleApiAvailabilityLight LIGHT = GoogleApiAvailabilityLight.getInstance();

    public Intent getResolutionIntent(Context context, int errorCode, String trackingCode) {
        return LIGHT.getErrorResolutionIntent(context, errorCode, trackingCode);
    }

    public PendingIntent getResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        return LIGHT.getErrorResolutionPendingIntent(context, errorCode, requestCode);
    }

    public String getErrorString(int errorCode) {
        return LIGHT.getErrorString(errorCode);
    }

    public boolean isResolvable(int errorCode) {
        return LIGHT.isUserResolvableError(errorCode);
    }

    public int checkAvailability(Context context) {
        return LIGHT.isGooglePlayServicesAvailable(context);
    }

    public int checkAvailability(Context context, int minVersion) {
        return LIGHT.isGooglePlayServicesAvailable(context, minVersion);
    }

    /**
     * This is abstract here, unlike GoogleApiAvailability, which posts the notification itself, so
     * each subclass must supply it.
     */
    public abstract void showErrorNotification(Context context, int errorCode);

    @Override
    public int getStatus(Context context) {
        return checkAvailability(context);
    }

    @Override
    public boolean shouldHandle(int status) {
        return isResolvable(status);
    }

    @Override
    public void handleStatus(Context context, int status) {
        showErrorNotification(context, status);
    }
}
