package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

final class SignInClientBuilder extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClientLegacy(Context context, Looper looper, ServiceClientSettings settings, Object obj, ConnectionListeners.ConnectedListener connectedListener, ConnectionListeners.FailedListener connectionFailedListener) {
        SignInClientOptions options = (SignInClientOptions) obj;
        Bundle bundle = SignInServiceClient.buildSignInOptions(settings);
        return new SignInServiceClient(context, looper, true, settings, bundle, connectedListener, connectionFailedListener);
    }
}
