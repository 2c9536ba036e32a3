/*
 * Sends a JSON body as an HTTP PUT through Volley. The session headers are read from the default
 * shared preferences each time the headers are requested, so a token saved after the request was
 * built is still used.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import o.JsonObjectRequest;
import com.android.volley.Response;

import org.json.JSONObject;
import com.android.volley.Request;

final class AcceptWarningRequest extends JsonObjectRequest {

  /**
   * Only used to reach the application context for the preference reads.
   */
  private WarningDetailsActivity activity;

  AcceptWarningRequest(WarningDetailsActivity activity, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    super(Request.Method.PUT, url, jsonRequest, listener, errorListener);
    this.activity = activity;
  }


  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> params = new HashMap<>();
    params.put("Content-Type", "application/json; charset=utf-8");
    // A missing ATOKEN or APP_CODE is sent as an empty header value rather than left out.
    String token = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", "");
    params.put("X-AUTH-TOKEN", token);
    params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
    params.put("deviceType", "ANDROID");
    return params;
  }

}
