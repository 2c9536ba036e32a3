/*
 * Sends a test request's reply to onSuccess when "success" is true and to onError otherwise, in
 * the same way as the reset success listener.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerTestSuccessListener
        implements RequestResult.ResultListener
{
    private JsonCallback callback;

    public ServerTestSuccessListener(JsonCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result)
    {
        JSONObject response = (JSONObject)result;
        // Prints the reply to standard output before the try block, in addition to the log line
        // below.
        System.out.println(response);
        try
        {
            Log.i("*****TEST SERVER***", response.toString());
            // A missing key goes to onError; a non-boolean "success" throws JSONException, which
            // is caught silently, so the callback is never called.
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
