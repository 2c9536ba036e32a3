/*
 * Handles the JSON reply to an incident submission. First, any errorMsgEn text is shown in a
 * non-cancelable dialog. Then, only if success is true, data.id is stored as the activity's
 * incidentId and the progress dialog is closed. After that the activity shows submit dialog 4
 * while pendingItems is non-empty, and otherwise calls continueSubmit with the new id.
 */
package o;

import android.app.AlertDialog;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

final class SubmitResponseListener implements Response.Listener {

    private ReportActivity activity;

    SubmitResponseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Log.v("%@", jSONObject.toString());
        try {
            // For {"success":true,"data":{"id":"12"}}, this throws because errorMsgEn is absent,
            // so no dialog appears. The block below then sets incidentId to "12".
            String string = jSONObject.getString("errorMsgEn");
            Log.i("*****ERROR MSG***", string);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
            builder.setTitle("Message");
            builder.setMessage(string).setCancelable(false).setPositiveButton("Yes", new SubmitErrorDialogClickListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
            // -1 is DialogInterface.BUTTON_POSITIVE. getButton returns the button only after
            // show(), which is why coloring comes last.
            dialog.getButton(-1).setTextColor(this.activity.getResources().getColor(R.color.color_alert));
        } catch (Exception e) {
        }
        try {
            // Without "success": true, only the progress dialog is closed.
            if (jSONObject.has("success") && jSONObject.getBoolean("success")) {
                // Without data or id, JSONException is swallowed, leaving the progress dialog open
                // and incidentId unchanged.
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                this.activity.incidentId = jSONObject2.getString("id");
                Log.i("*****INFOID***", this.activity.incidentId);
                new ArrayList();
                this.activity.progressDialog.dismiss();
                if (this.activity.pendingItems.size() != 0) {
                    this.activity.showSubmitDialog(4);
                } else {
                    this.activity.continueSubmit(this.activity.incidentId);
                }
            } else {
                this.activity.progressDialog.dismiss();
            }
        } catch (JSONException e2) {
        }
    }
}
