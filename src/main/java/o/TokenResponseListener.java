package o;

import android.util.Log;

/**
 * Reply to the push-token registration. The login goes on whatever it says, so it is only logged.
 */
final class TokenResponseListener implements RequestCallbacks.Listener {

    private LoginActivity activity;

    TokenResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        Log.i("REGTOKEN RESPONSE", String.valueOf(obj));
    }
}
