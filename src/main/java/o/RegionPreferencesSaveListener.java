/*
 * Handles the save button of the notification regions dialog. It maps the adapter's selected
 * positions to region names, then either warns that a region must be chosen or sends the chosen
 * names to the server in a PreferencesPatchRequest. The request body carries the device type, the
 * RID read from default shared preferences and the region array. UpdateResponseListener, which
 * also gets the dialog callback, and PreferencesRequestErrorHandler handle the outcome.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.RequestRetryPolicy;
import core.VolleySingleton;
import ixvavik.adpmb.com.weareallpolice.R;

public final class RegionPreferencesSaveListener implements View.OnClickListener {
    private ProfileActivity profile;
    private CustomDialog callback;

    public RegionPreferencesSaveListener(ProfileActivity profile, CustomDialog callback) {
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        List<Integer> selectedPositions = this.profile.regionsAdapter.selectedPositions;
        List<String> selectedRegions = new ArrayList<>();

        for (int position : selectedPositions) {
            try {
                // A position outside the regions array throws JSONException, which is logged and
                // skipped rather than stopping the save; for example, positions [0, 5] over three
                // regions send only the first region's name.
                JSONObject area = this.profile.regionsAdapter.regions.getJSONObject(position);
                String regionName = area.optString("region");
                selectedRegions.add(regionName);
                Log.d("SelectedPosition", "Position: " + position + ", Region: " + regionName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (String region : selectedRegions) {
            Log.d("SelectedRegion", "Region: " + region);
        }

        //Checking if any region is selected?
        if (selectedRegions.isEmpty()){
            //if no region was selected show warning message to tell the user to select region
            String message = this.profile.getString(R.string.txt_Notification_select);
            // The warning is not cancelable, so the user must press OK to close it, and nothing is
            // sent to the server in this branch.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.profile.dialogContext);
            builder.setTitle(R.string.message);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_Ok, new EmptyDialogClickListener(this.profile));
            AlertDialog dialog = builder.create();
            dialog.show();
            // The button color is set after show() because getButton returns the button only once
            // the dialog has been shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.profile.getResources().getColor(R.color.color_alert));
            // Update Notification Regions Preferences to Server
        }else{
            this.profile.preferencesUrl  = "https://api.example/v1/registerservice/profile/preferences";
            Log.i("PREFUPDATE_URL URL", "https://api.example/v1/registerservice/profile/preferences");

            JSONObject parameters = new JSONObject();
            // The list of names becomes a JSON array of strings, so the server gets region names,
            // not adapter positions.
            JSONArray array = new JSONArray(selectedRegions);
            try {
                parameters.put("deviceType", "ANDROID");
                parameters.put("regId", PreferenceManager.getDefaultSharedPreferences(this.profile.getApplicationContext()).getString("RID", ""));
                parameters.put("receiveEventNotificationFromRegions", array);
            } catch (JSONException ignored) {
            }

            Log.i("Update REQUEST", parameters.toString());

            GenericPostRequest patchRequest = new PreferencesPatchRequest(this.profile, this.profile.preferencesUrl, parameters, new UpdateResponseListener(this.profile, this.callback), new PreferencesRequestErrorHandler(this.profile));
            patchRequest.retryPolicy = new RequestRetryPolicy(3600000, 0);
            // The request is queued on the shared Volley queue, so onClick returns before the
            // server answers and the listeners run later.
            VolleySingleton.getInstance(this.profile).add(patchRequest);
        }
    }
}
