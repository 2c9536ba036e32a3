/*
 * Reacts to a feedback submission reply, which arrives as a JSONObject rather than a String; when
 * success is true it shows a confirmation toast and closes the feedback dialog.
 */
package o;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

public final class FeedbackSubmitHandler implements Response.Listener {
    private EventDetailsActivity activity;
    private FeedbackDialog dialog;


    @Override
    public final void onResponse(Object response) {
        JSONObject jSONObject = (JSONObject) response;
        try{
            Log.i("FEEDBACK RESPONSE",jSONObject.toString());
            // On a false or missing success flag the dialog stays open and nothing is shown, and a
            // JSONException is ignored.
            if (jSONObject.has("success") && jSONObject.getBoolean("success")) {
                Toast.makeText(this.activity.getApplicationContext(),this.activity.getResources().getString(R.string.txt_submit_feedback), Toast.LENGTH_LONG).show();
                this.dialog.dismiss();
            }
        }catch(JSONException unused){

        }
    }
    public FeedbackSubmitHandler(EventDetailsActivity eventDetailsActivity, FeedbackDialog dialog) {
        this.activity = eventDetailsActivity;
        this.dialog = dialog;
    }
}
