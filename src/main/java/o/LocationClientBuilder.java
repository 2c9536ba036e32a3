package o;

import android.content.Context;
import android.os.Looper;

final class LocationClientBuilder extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        ApiDefinition.ApiOptions.NoOptions controllerfactory = (ApiDefinition.ApiOptions.NoOptions) obj;
        // Every client gets the fixed name "locationServices". The options object is not passed
        // on.
        return new LocationClient(context, looper, settings, connectionCallbacks, connectionFailedListener, "locationServices");
    }
}
