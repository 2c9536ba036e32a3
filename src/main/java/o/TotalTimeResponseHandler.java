/*
 * A Volley reply listener that reads an integer "data" value from the JSON reply. It shows that
 * value on the activity's totalTimeView as hours and minutes, or hides the view when the value is
 * zero or negative. It then closes the loading dialog.
 */
package o;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;
import com.android.volley.Response;

final class TotalTimeResponseHandler implements Response.Listener {
    private EventsActivity activity;

    TotalTimeResponseHandler(final EventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Object o) {
        final String obj = (String) o;
        try {
            final JSONObject jsonObject = new JSONObject(obj);
            Log.i("@@DATA@@@", String.valueOf(jsonObject));
            // A missing or non-numeric "data" field throws JSONException and is handled by the
            // catch below.
            int i = jsonObject.getInt("data");
            if ( i > 0) {
                activity.totalTimeView.setVisibility(View.VISIBLE);
                // Example: 135 gives 135 / 60 = 2 and 135 % 60 = 15. The text shown is the
                // attended-time label, then 2, the hours label, 15 and the minutes label.
                int z = i / 60;
                int y = i % 60;
                activity.totalTimeView.setText(this.activity.getResources().getString(R.string.lbl_time_attended)+z +" "+ this.activity.getResources().getString(R.string.lbl_hrs) +" "+ y +" "+ this.activity.getResources().getString(R.string.lbl_mins));
                Log.i("@@hours and Min@@@", z+""+y);
            } else {
                activity.totalTimeView.setVisibility(View.GONE);
            }
            this.activity.loadingDialog.dismiss();
            jsonObject.getBoolean("success");
        } catch (final JSONException ex) {
            // An unreadable reply closes the loading dialog and shows the connection error.
            this.activity.loadingDialog.dismiss();
            this.activity.showConnectionError();
        }
    }

}
