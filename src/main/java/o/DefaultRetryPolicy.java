package o;

/** Volley's {@link com.android.volley.DefaultRetryPolicy} built from a timeout and a retry count. */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {
    public DefaultRetryPolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
