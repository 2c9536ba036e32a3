/*
 * Builds a Glide image address that carries the stored auth token and app code as request headers,
 * after passing the URL through VolleySingleton.rewrite; missing preferences are sent as empty
 * header values.
 */
package o;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import core.VolleySingleton;

final class AuthenticatedRequestFactory {
  static GlideUrl create(String url, Context context) {
    LazyHeaders.Builder builder = new LazyHeaders.Builder()
        .addHeader("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(context).getString("ATOKEN", ""))
        .addHeader("APP_CODE", PreferenceManager.getDefaultSharedPreferences(context).getString("APP_CODE", ""));
    LazyHeaders headers = builder.build();

    return new GlideUrl(VolleySingleton.rewrite(url), headers);
  }

}
