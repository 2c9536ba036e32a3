/*
 * Handles the server's reply to an event feedback submission. Only when the JSON body carries a
 * true "success" flag does it show a confirmation toast and close the feedback dialog.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackSubmitCallback implements ApiResponse.Listener
{
    private FeedbackDialog dialog;
    private BaseActivity activity;
    public FeedbackSubmitCallback(final BaseActivity activity, final FeedbackDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(final Object o) {
        final Context context = this.activity;
        final Dialog dialog = this.dialog;
        final JSONObject jsonObject = (JSONObject)o;
        try {
            Log.i("FEEDBACK RESPONSE", jsonObject.toString());
            // A missing or false "success" leaves the dialog open and silent. A value JSON can't
            // read as a boolean throws JSONException, which is swallowed with the same result.
            if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                Toast.makeText(context.getApplicationContext(), "Event feedback submitted successfully ", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        }
        catch (JSONException ex) {}
    }
}
