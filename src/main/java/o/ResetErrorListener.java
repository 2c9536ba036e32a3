package o;

import android.util.Log;

import org.json.JSONObject;

public final class ResetErrorListener
        implements RequestResult.FailureListener
{
    private JsonCallback callback;

    public ResetErrorListener(JsonCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onRequestFailed(RequestFailure error)
    {
        Log.i("TEST ERROR ", error.toString());
        // The callback never sees the error itself: it always gets an empty JSONObject, and the
        // details are only logged.
        this.callback.onError(new JSONObject());
    }
}
