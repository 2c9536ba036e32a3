package o;

import android.content.Context;

/** Stand-in for the Play-services availability checks that ApiAvailabilityHandler runs again later. */
public interface AvailabilityChecker {
    int getStatus(Context context);

    boolean shouldHandle(int status);

    void handleStatus(Context context, int status);
}
