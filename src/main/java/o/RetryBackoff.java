/*
 * Retry policy that starts from a timeout, by default 2500 ms with one allowed retry, and grows
 * that timeout on every retry call.
 */
package o;

import com.android.volley.VolleyError;

public final class RetryBackoff implements RequestRetryPolicy {
  private int currentTimeoutMs;
  private final float backoffMultiplier;
  private final int maxRetries;
  private int retryCount;

  public RetryBackoff() {
    this(2500, 1);
  }

  public RetryBackoff(int initialTimeoutMs, int maxRetries) {
    currentTimeoutMs = initialTimeoutMs;
    this.maxRetries = maxRetries;
    backoffMultiplier = 1.0F;
  }

  @Override
  public final int getCurrentTimeout() {
    return currentTimeoutMs;
  }

  @Override
  public final int getCurrentRetryCount() {
    return retryCount;
  }

  // Grows the timeout and rethrows the error once the retry budget is used up.
  @Override
  public final void retry(VolleyError error) throws VolleyError {
    ++retryCount;
    float timeout = (float)this.currentTimeoutMs;
    // With a multiplier of 1.0 the timeout doubles: 2500 becomes 5000, then 10000.
    this.currentTimeoutMs = (int)(timeout + backoffMultiplier * timeout);
    int count = retryCount;
    int limit = maxRetries;
    // With maxRetries 1, the first retry reaches count 1 and returns; the second reaches 2 and
    // throws, after the timeout has already grown.
    if (count > limit) {
      throw error;
    }
  }
}
