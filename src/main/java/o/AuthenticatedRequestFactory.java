package o;

import android.content.Context;
import android.preference.PreferenceManager;

final class AuthenticatedRequestFactory {
  /**
   * Adds the stored "ATOKEN" and "APP_CODE" preferences as headers to the url. Preferences that
   * were never stored are sent as empty strings.
   */
  static getTypeConverter create(String url, Context context) {
    runInTransaction.IconCompatParcelizer builder = new runInTransaction.IconCompatParcelizer()
        .read("X-AUTH-TOKEN", PreferenceManager.getDefaultSharedPreferences(context).getString("ATOKEN", ""))
        .read("APP_CODE", PreferenceManager.getDefaultSharedPreferences(context).getString("APP_CODE", ""));
    builder.RemoteActionCompatParcelizer = true;
    runInTransaction headers = new runInTransaction(builder.read);

    return new getTypeConverter(url, headers);
  }

}
