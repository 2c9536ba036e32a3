/*
 * Reports any failed test request to the callback as an empty JSON object, dropping the failure
 * details after logging them.
 */
package o;

import android.util.Log;

import org.json.JSONObject;

public final class ServerTestErrorListener
        implements RequestResult.FailureListener
{
    private JsonCallback callback;

    public ServerTestErrorListener(JsonCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onRequestFailed(RequestFailure error)
    {
        Log.v("%@", error.toString());
        // The callback gets no error keys, so the caller cannot tell one failure from another.
        this.callback.onError(new JSONObject());
    }
}
