/*
 * Stores the receiveEventNotificationFromRegions array from the response's data object in the
 * profile's receiveRegions field when a preferences response arrives.
 */
package o;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegionPreferencesResponseHandler implements ApiResponse.ApiSuccessListener {
    private ProfileActivity profile;

    public RegionPreferencesResponseHandler(ProfileActivity profile) {
        this.profile = profile;
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;

        try {
            JSONObject object = new JSONObject(result);
            // If data or the array is missing, the exception is swallowed and receiveRegions keeps
            // its previous value.
            this.profile.receiveRegions = object.getJSONObject("data").getJSONArray("receiveEventNotificationFromRegions");
            Log.i("@@@data DATA@@@", String.valueOf(this.profile.receiveRegions));
            object.getBoolean("success");
        } catch (JSONException ignored) {}
    }
}
