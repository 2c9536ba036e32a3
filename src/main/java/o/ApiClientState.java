/*
 * Contract for a client's connection state: start, stop and report running, record per-API
 * connection outcomes, restore from a Bundle, and route typed API calls through execute or
 * enqueue.
 */
package o;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;

public interface ApiClientState {
  void setPriority(int priority);

  void restoreState(Bundle bundle);

  <A extends Api.Client, R extends Result, T extends ApiMethods.ApiMethodImpl<R, A>>
  T execute(T call);

  void start();

  void attach(ConnectionResult outcome, Api<?> api, boolean flag);

  void stop();

  <A extends Api.Client, T extends ApiMethods.ApiMethodImpl<? extends Result, A>>
  T enqueue(T call);

  boolean isRunning();
}
