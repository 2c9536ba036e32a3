package o;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed registration request: the progress dialog closes, then the failure is handled as for
 * the lookups (401 to login, 500 or no answer the connection message).
 */
final class RegisterActivity$65 implements Response.ErrorListener {
    private RegisterActivity registerActivity;

    RegisterActivity$65(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.registerActivity.progressDialog.dismiss();
        new ErrorListener(this.registerActivity).onErrorResponse(error);
    }
}
