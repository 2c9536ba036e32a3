/*
 * Success handler for the reply-text post. If the response has errorMsgEn, it is shown in an
 * alert. Then, if success is true, pending attachments are uploaded through UploadMediaTask. With
 * no attachments, IncidentHistoryActivity opens and this screen finishes.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

final class SubmitReplyCallback implements ApiCallbacks.ResponseListener {
    private NotificationReplyActivity activity;

    SubmitReplyCallback(NotificationReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jObject = (JSONObject) response;
        System.out.println(jObject);
        try {
            // A response without errorMsgEn throws here and skips the alert. The catch swallows
            // any exception from this block.
            String errorMsgEn = jObject.getString("errorMsgEn");
            Log.i("*****ERROR MSG***", errorMsgEn);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
            // set title
            alertDialogBuilder.setTitle("Message");

            // set dialog message
            alertDialogBuilder.setMessage(errorMsgEn)
                    .setCancelable(false)
                    .setPositiveButton("Yes",new ErrorDialogOkListener(this));

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();

            // Color of the Button
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.color_alert));
        } catch (Exception e) {

        }

        try {
            // A false or missing success shows nothing beyond the alert above and keeps the
            // attachments.
            if (jObject.has("success") && jObject.getBoolean("success")) {
                //Start Media Upload
                if (activity.attachments.size() != 0) {
                    // UploadMediaTask is an inner class, so it is created through the activity
                    // instance. Its media post later navigates away on success.
                    activity.new UploadMediaTask().execute();
                } else {
                    activity.attachments.clear();
                    Intent i = new Intent(activity.getBaseContext(), IncidentHistoryActivity.class);
                    // Clear-top and new-task flags bring the history screen to the front, and
                    // finish() then removes this reply screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.context.startActivity(i);
                    activity.finish();
                }
            }
        } catch (JSONException e) {
        }
    }
}
