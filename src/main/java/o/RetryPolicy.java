package o;

import com.android.volley.DefaultRetryPolicy;

/** Volley's {@link DefaultRetryPolicy} built from a timeout and a retry count. */
public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
