/*
 * Turns a failed reset request into a JSON object for the callback's onError. It tries to parse
 * the server's error body as JSON. If that body is absent or unreadable, or lacks either message
 * key, it adds a fixed connection message in English and Arabic.
 */
package o;

import android.util.Log;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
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
        // The callback gets the server's error reply (errorMsgEn/errorMsgAr); without one it gets
        // the connection message under the same keys, so onError always has a text to show.
        JSONObject details = new JSONObject();
        try
        {
            // A failure with no response at all, such as a timeout, has no body, so the empty
            // object is kept.
            if (error.networkResponse != null && error.networkResponse.data != null)
            {
                // If the body is not valid JSON the constructor throws, and details stays the
                // empty object created above.
                details = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
            }
        }
        catch (JSONException e)
        {
            Log.i("TEST ERROR ", e.toString());
        }
        try
        {
            // Both messages are written if either one is missing, so a reply holding only
            // errorMsgEn has it replaced by the fixed text.
            if (!details.has("errorMsgEn") || !details.has("errorMsgAr"))
            {
                details.put("errorMsgEn", "Connection problem, Please try later!");
                details.put("errorMsgAr", "\u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u064a\u0631\u062c\u0649\u060c \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u064d\u0627\u064b");
            }
        }
        catch (JSONException e)
        {
            Log.i("TEST ERROR ", e.toString());
        }
        // Called exactly once for every failure, whatever happened during parsing.
        this.callback.onError(details);
    }
}
