package o;

/** Volley's retry policy type, as {@link RetryBackoff} implements it. */
public interface RequestRetryPolicy extends com.android.volley.RetryPolicy {
}
