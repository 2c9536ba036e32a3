package o;

import com.android.volley.Response;
import com.android.volley.Request;

/**
 * GET request for one of the registration lookups (countries, schools, grades, locations, ...);
 * the reply text goes to the given listener.
 */
final class RegisterActivity$26 extends TextRequest {
    private RegisterActivity registerActivity;

    RegisterActivity$26(RegisterActivity registerActivity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.registerActivity = registerActivity;
    }
}
