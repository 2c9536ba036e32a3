/*
 * Handles the JSON reply to a security report. An errorMsgEn text is shown in a non-cancelable
 * alert. On success=true, data.id becomes activity.reportId and the progress dialog closes.
 * Pending attachments then start uploading from uploadIndex 1; with no attachments, uploadMedia is
 * called with the id.
 */
package o;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Button;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class SecurityResponseListener implements Response.Listener {
    private ReportActivity activity;

    SecurityResponseListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject info = (JSONObject) response;
        System.out.println(info);
        Log.i("@@@SECURITYDONE@@@@", info.toString());


        try {
            // A missing errorMsgEn throws and skips only the alert; the empty catch lets the
            // success check below still run.
            String msg = info.getString("errorMsgEn");
            Log.i("*****ERROR MSG***", msg);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
            builder.setTitle("Message");
            builder.setMessage(msg).setCancelable(false).setPositiveButton("Yes", new SecurityDialogOkListener(this));


            AlertDialog alert = builder.create();
            alert.show();
            Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(this.activity.getResources().getColor(ixvavik.adpmb.com.weareallpolice.R.color.color_alert));


        } catch (Exception e) {

        }


        try {
            if (info.has("success") && info.getBoolean("success")) {
                JSONObject dataobj = info.getJSONObject("data");
                this.activity.reportId = dataobj.getString("id");
                Log.i("*****INFOID***", this.activity.reportId);

                ArrayList<Long> an = new ArrayList<>();
                this.activity.progressDialog.dismiss();
                if (this.activity.imageItems.size() != 0) {
                    // The start value is stored in the shared activity.uploadIndex field, and that
                    // same field is passed on, so both hold 1 when startUpload begins.
                    this.activity.uploadIndex = 1;
                    this.activity.startUpload(activity.uploadIndex);

                } else {
                    activity.uploadMedia(activity.reportId);

                }
            } else {
                // A false or missing success only closes the progress dialog; a JSONException
                // thrown earlier in the block leaves it open.
                this.activity.progressDialog.dismiss();
            }


        } catch (JSONException e) {
        }


    }

}
