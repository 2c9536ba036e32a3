/*
 * Posts a JSON body with HTTP POST through Volley. It sends the content type, the stored ATOKEN
 * and APP_CODE, and an ANDROID device type as headers.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import o.JsonObjectRequest;
import lib.ResponseListeners;

import org.json.JSONObject;
import com.android.volley.Request;

final class MarkViewedRequest extends JsonObjectRequest {

	private WarningDetailsActivity activity;

	MarkViewedRequest(WarningDetailsActivity activity, String url, JSONObject jsonRequest, ResponseListeners.SuccessListener<JSONObject> listener, ResponseListeners.ErrorListener errorListener) {
		super(Request.Method.POST, url, jsonRequest, listener, errorListener);
		this.activity = activity;
	}


	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> params = new HashMap<>();
		params.put("Content-Type", "application/json; charset=utf-8");
		// Read on every getHeaders call, so a token refreshed after the request was built is used.
		// A missing value becomes an empty string.
		String token = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", "");
		params.put("X-AUTH-TOKEN", token);
		params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
		params.put("deviceType", "ANDROID");
		return params;
	}

}
