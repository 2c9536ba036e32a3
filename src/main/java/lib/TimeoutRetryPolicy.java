package lib;

import com.android.volley.DefaultRetryPolicy;

/** Volley's {@link DefaultRetryPolicy} built from a timeout and a retry count. */
public class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
