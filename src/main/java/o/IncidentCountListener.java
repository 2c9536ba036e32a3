/*
 * Handles a successful incident-count reply for ReportActivity. It parses the String body as JSON,
 * stores data.count in the activity's incidentCount and shows it in countView with a localized
 * suffix.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

final class IncidentCountListener implements Response.Listener {

    private ReportActivity activity;

    IncidentCountListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String obj = (String) response;
        try {
            // A body like {"data":{"count":"7"}} sets incidentCount to "7" and the text to "7 "
            // plus the resource string. Bad JSON or a missing key throws JSONException, which is
            // swallowed, so the count and the text stay unchanged.
            JSONObject jSONObject = new JSONObject(obj).getJSONObject("data");
            this.activity.incidentCount = jSONObject.getString("count");
            Log.i("INCIDENT COUNT", this.activity.incidentCount);
            this.activity.countView.setText(this.activity.incidentCount + " " + activity.getResources().getString(R.string.incidents_submited));
        } catch (JSONException e) {
        }
    }
}
