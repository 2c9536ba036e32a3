/*
 * Fetches one warning's details as plain text with HTTP GET. It sends the content type and the
 * stored ATOKEN and APP_CODE as headers, but, unlike the accept and view requests, no deviceType
 * header.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import lib.PlainTextRequest;
import lib.ResponseListeners;
import com.android.volley.Request;

final class WarningDetailsRequest extends PlainTextRequest {

  private WarningDetailsActivity activity;

  WarningDetailsRequest(WarningDetailsActivity activity, String url, ResponseListeners.SuccessListener<String> listener, ResponseListeners.ErrorListener errorListener) {
    super(Request.Method.GET, url, listener, errorListener);
    this.activity = activity;
  }


  @Override
  public Map<String, String> getParams() {
    // No form parameters are sent; the warning id travels in the URL query.
    return new HashMap<>();
  }

  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> params = new HashMap<>();
    params.put("Content-Type", "application/json; charset=utf-8");
    // Read at header time, so a token saved by retryWithRefresh is used when the details load is
    // repeated.
    params.put("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("ATOKEN", ""));
    params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
    return params;
  }
}
