package o;

/** Volley's {@link com.android.volley.DefaultRetryPolicy} under the name {@link DefaultPolicy} extends. */
public class BasePolicy extends com.android.volley.DefaultRetryPolicy {
    public BasePolicy() {
    }

    public BasePolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
