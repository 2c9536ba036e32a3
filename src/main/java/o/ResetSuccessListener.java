/*
 * Sends a reply from a reset request to the callback. A reply whose "success" field is true goes
 * to onSuccess; every other reply goes to onError.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetSuccessListener
        implements RequestResult.ResultListener
{
    private JsonCallback callback;

    public ResetSuccessListener(JsonCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result)
    {
        // The cast sits outside the try, so a result that is not a JSONObject throws here.
        JSONObject response = (JSONObject)result;
        try
        {
            Log.i("*****TEST SERVER***", response.toString());
            // A missing "success" key goes to onError. A non-boolean value makes getBoolean throw;
            // the exception is swallowed below, so neither callback method runs.
            if ((response.has("success")) && (response.getBoolean("success")))
            {
                Log.i("IN SUCESS TEST", response.toString());
                this.callback.onSuccess(response);
                return;
            }
            this.callback.onError(response);
            return;
        }
        catch (JSONException e) {}
    }
}
