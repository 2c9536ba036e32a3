/*
 * Receives the JSON reply to a mark-as-viewed post. It reads the success flag when the key is
 * present and takes no further action, catching a JSONException if the flag cannot be read as a
 * boolean.
 */
package ixvavik.adpmb.com.weareallpolice;

import lib.ResponseListeners;

import org.json.JSONException;
import org.json.JSONObject;

final class ViewResponseListener implements ResponseListeners.SuccessListener<JSONObject> {

    private WarningDetailsActivity activity;

    ViewResponseListener(WarningDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(JSONObject response) {
        try {
            if (response.has("success")) {
                response.getBoolean("success");
            }
        } catch (JSONException je) {
            je.getMessage();
        }
    }

}
