/*
 * Issues a GET that exchanges tokens, sending as headers the refresh and auth tokens given to the
 * constructor. Both tokens are fixed when the object is built, while APP_CODE is still read from
 * preferences at header time.
 */
package ixvavik.adpmb.com.weareallpolice;

import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import lib.PlainTextRequest;
import lib.ResponseListeners;
import com.android.volley.Request;

final class RefreshTokenRequest extends PlainTextRequest {

  private WarningDetailsActivity activity;
  private String refreshToken;
  private String authToken;

  RefreshTokenRequest(WarningDetailsActivity activity, String url, ResponseListeners.SuccessListener<String> listener, ResponseListeners.ErrorListener errorListener, String refreshToken, String authToken) {
    super(Request.Method.GET, url, listener, errorListener);
    this.activity = activity;
    this.refreshToken = refreshToken;
    this.authToken = authToken;
  }


  @Override
  public Map<String, String> getParams() {
    // No form parameters are supplied; every input travels as a header.
    return new HashMap<>();
  }

  @Override
  public Map<String, String> getHeaders() {
    Map<String, String> params = new HashMap<>();
    params.put("Content-Type", "application/json; charset=utf-8");
    // Null if no refreshToken was stored, since retryWithRefresh reads it with a null default.
    params.put("X-REFRESH-TOKEN", refreshToken);
    params.put("X-AUTH-TOKEN", authToken);
    params.put("APP_CODE", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("APP_CODE", ""));
    params.put("deviceType", "ANDROID");
    return params;
  }

}
