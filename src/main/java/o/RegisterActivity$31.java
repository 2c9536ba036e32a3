/*
 * Reacts to a failed API call by status code. A 401 overwrites the stored RID, RNAME and ATOKEN
 * values with null and opens LoginActivity. A 500, or an error with no response at all, calls
 * showConnectionError. Every other status code returns with no visible effect.
 */
package o;

import android.content.Intent;
import android.util.Log;

final class RegisterActivity$31 implements ApiCallbacks.ErrorListener {
    private RegisterActivity registerActivity;

    RegisterActivity$31(RegisterActivity RegisterActivity) {
        this.registerActivity = RegisterActivity;
    }

    @Override
    public final void onError(ApiError error) {
        if (error.response != null) {
            int statusCode = error.response.statusCode;
            Log.i("ERROR code ", String.valueOf(statusCode));
            if (statusCode == 401) {
                SessionUtils.saveString("RID", null, this.registerActivity.getApplicationContext());
                SessionUtils.saveString("RNAME", null, this.registerActivity.getApplicationContext());
                SessionUtils.saveString("ATOKEN", null, this.registerActivity.getApplicationContext());
                Intent intent = new Intent(this.registerActivity.getApplicationContext(), LoginActivity.class);
                this.registerActivity.startActivity(intent);
                return;
            } else if (statusCode != 500) {
                return;
            }
        }
        this.registerActivity.showConnectionError();
    }
}
