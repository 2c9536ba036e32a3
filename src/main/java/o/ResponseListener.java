package o;

import com.android.volley.Response;

/** Volley's success callback under the name the registration listeners implement. */
public interface ResponseListener<T> extends Response.Listener<T> {
}
