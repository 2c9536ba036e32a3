/*
 * Handles the JSON reply to a traffic report. Any errorMsgEn text is shown in a non-cancelable
 * alert. On success=true, data.id is stored as activity.reportId and the progress dialog closes.
 * The activity then starts the attachment upload when imageItems is not empty, or otherwise calls
 * submitTraffic with the id.
 */
package o;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Button;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class TrafficResponseListener implements Response.Listener {
    private ReportActivity activity;

    TrafficResponseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject info = (JSONObject) response;
        System.out.println(info);


        try {
            // A reply without errorMsgEn throws here, and the catch skips the alert; the success
            // handling below still runs.
            String msg = info.getString("errorMsgEn");
            Log.i("*****ERROR MSG***", msg);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("Message");
            builder.setMessage(msg).setCancelable(false).setPositiveButton("Yes", new TrafficDialogOkListener(this));


            AlertDialog alert = builder.create();
            alert.show();
            Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(activity.getResources().getColor(ixvavik.adpmb.com.weareallpolice.R.color.color_alert));


        } catch (Exception e) {

        }


        try {
            if (info.has("success") && info.getBoolean("success")) {
                JSONObject dataobj = info.getJSONObject("data");
                activity.reportId = dataobj.getString("id");
                Log.i("*****INFOID***", activity.reportId);

                ArrayList<Long> an = new ArrayList<>();
                activity.progressDialog.dismiss();
                if (activity.imageItems.size() != 0) {
                    // Each report listener passes its own constant to startUpload; this one passes
                    // 2.
                    activity.startUpload(2);

                } else {
                    activity.submitTraffic(activity.reportId);

                }
            } else {
                // A false or missing success only closes the progress dialog; a JSONException
                // thrown above leaves it open.
                activity.progressDialog.dismiss();
            }


        } catch (JSONException e) {
        }

    }
}
