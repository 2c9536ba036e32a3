package o;

import android.content.Context;
import android.os.Looper;

final class LegacyClientFactory extends ApiSpec.ClientBuilder {
    LegacyClientFactory() {
    }

    @Override // o.ApiSpec.ClientBuilder
    public final ApiSpec.ApiClient buildClientLegacy(Context context, Looper looper, ClientConfig config, Object obj, ApiConnection.ConnectedListener connectedListener, ApiConnection.FailedListener failedListener) {
        // obj must be a PlaceholderKey; any other type fails this cast with ClassCastException.
        PlaceholderKey placeholderKey = (PlaceholderKey) obj;
        int code = ClientConstants.DEFAULT_CODE;
        throw null;
    }
}
