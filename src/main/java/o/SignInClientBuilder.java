/*
 * Builds the sign-in service client on the Api framework's legacy path: the client config is
 * turned into a sign-in options Bundle, which is passed with the context, looper and both
 * connection callbacks to a new SignInServiceClient.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

final class SignInClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClientLegacy(Context context, Looper looper, app.ClientConfig settings, Object obj, LegacyClientCallbacks.StateCallback connectedListener, LegacyClientCallbacks.StateListener connectionFailedListener) {
        ClientOptions options = (ClientOptions) obj;
        Bundle bundle = SignInServiceClient.buildSignInOptions(settings);
        return new SignInServiceClient(context, looper, true, settings, bundle, connectedListener, connectionFailedListener);
    }
}
