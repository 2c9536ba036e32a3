package o;

import android.util.Log;

/**
 * Error of the push-token registration. The login goes on regardless, so it is only logged.
 */
final class TokenErrorListener implements RequestCallbacks.ErrorListener {

    private LoginActivity activity;

    TokenErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(NetworkError error) {
        Log.i("REGTOKEN ERROR", String.valueOf(error.networkResponse == null ? null : error.networkResponse.statusCode));
    }
}
