/*
 * Handles the server's JSON reply to a media report. If the reply carries an errorMsgEn text, that
 * text is shown in a non-cancelable alert. If success is true, data.id is stored as
 * activity.reportId and the progress dialog is closed. The activity then either starts the
 * attachment upload or calls submitMedia with the id.
 */
package o;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Button;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class MediaResponseListener implements Response.Listener {
    private ReportActivity activity;


    MediaResponseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        JSONObject info = (JSONObject) response;
        System.out.println(info);
        try {
            // A reply without errorMsgEn throws here and skips the alert; the catch swallows that
            // and the success handling below still runs.
            String msg = info.getString("errorMsgEn");
            Log.i("*****ERROR MSG***", msg);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("Message");
            builder.setMessage(msg).setCancelable(false).setPositiveButton("Yes", new MediaDialogOkListener(this));


            AlertDialog alert = builder.create();
            alert.show();
            Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(activity.getResources().getColor(ixvavik.adpmb.com.weareallpolice.R.color.color_alert));


        } catch (Exception e) {

        }


        try {
            // If parsing throws before the dismiss, for example because data has no id, the
            // progress dialog stays open, since the catch does nothing.
            if (info.has("success") && info.getBoolean("success")) {
                JSONObject dataobj = info.getJSONObject("data");
                activity.reportId = dataobj.getString("id");
                Log.i("*****INFOID***", activity.reportId);

                ArrayList<Long> an = new ArrayList<>();
                activity.progressDialog.dismiss();
                if (activity.imageItems.size() != 0) {
                    // Pending attachments go through startUpload first; submitMedia is called
                    // directly only when imageItems is empty.
                    activity.startUpload(5);

                } else {
                    activity.submitMedia(activity.reportId);

                }
            } else {
                activity.progressDialog.dismiss();
            }


        } catch (JSONException e) {
        }
    }
}
