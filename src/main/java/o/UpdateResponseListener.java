/*
 * Handles the Volley reply to a profile update. When the JSON reply carries a true "success" flag,
 * it shows a confirmation toast, tells ProfileActivity the profile changed and dismisses the
 * dialog. Any other reply leaves everything as it was.
 */
package o;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavik.adpmb.com.weareallpolice.R;

public final class UpdateResponseListener implements Response.Listener {
    private CustomDialog dialog;
    private ProfileActivity profileActivity;

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the request delivers a JSONObject; another type throws
        // ClassCastException here.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            Log.i("Update RESPONSE", jSONObject.toString());
            // has() is checked first because getBoolean throws for a missing key; a non-boolean
            // value still throws and is silently dropped below.
            if (jSONObject.has("success") && jSONObject.getBoolean("success")) {
                Toast.makeText(this.profileActivity.getApplicationContext(), this.profileActivity.context.getString(R.string.txt_submit_notifPred), Toast.LENGTH_LONG).show();
                // The activity is notified before the dialog is dismissed.
                this.profileActivity.onProfileUpdated();
                this.dialog.dismiss();
            }
        } catch (JSONException unused) {
        }
    }

    public UpdateResponseListener(ProfileActivity profileActivity, CustomDialog dialog) {
        this.profileActivity = profileActivity;
        this.dialog = dialog;
    }
}
