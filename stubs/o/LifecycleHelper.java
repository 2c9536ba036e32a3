package o;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for the Play-services manager that a connectionless lifecycle callback reports to. */
public interface LifecycleHelper {
    void trackCallback(ConnectionlessLifecycleCallback callback);

    void untrackCallback(ConnectionlessLifecycleCallback callback);

    void start(ConnectionlessLifecycleCallback callback);

    void stopAll();

    void onFailure(ConnectionResult result, int code);
}
