/*
 * Client builder whose legacy build method casts the options object to PlaceholderKey and reads
 * the default code. It then throws a NullPointerException rather than returning a client.
 */
package o;

import android.content.Context;
import android.os.Looper;
import app.ClientConfig;

final class LegacyClientFactory extends Api.ClientBuilder {
    LegacyClientFactory() {
    }

    @Override // o.Api.ClientBuilder
    public final Api.Client buildClientLegacy(Context context, Looper looper, ClientConfig config, Object obj, LegacyClientCallbacks.StateCallback connectedListener, LegacyClientCallbacks.StateListener failedListener) {
        PlaceholderKey placeholderKey = (PlaceholderKey) obj;
        int code = ClientConstants.DEFAULT_CODE;
        throw null;
    }
}
