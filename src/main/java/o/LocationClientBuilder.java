/*
 * Factory that creates a LocationClient tagged "locationServices", bound to the given context,
 * looper, config and connection callbacks.
 */
package o;

import android.content.Context;
import android.os.Looper;

final class LocationClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, app.ClientConfig settings, Object obj, ClientStateCallback connectionCallbacks, ClientStateListener connectionFailedListener) {
        // The options object must be a DummyOptions, or this cast throws ClassCastException.
        Api.ApiOptions.DummyOptions controllerfactory = (Api.ApiOptions.DummyOptions) obj;
        return new LocationClient(context, looper, settings, connectionCallbacks, connectionFailedListener, "locationServices");
    }
}
