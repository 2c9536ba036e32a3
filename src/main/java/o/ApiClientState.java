package o;

import android.os.Bundle;

public interface ApiClientState {
  void setPriority(int priority);

  void restoreState(Bundle bundle);

  <A extends ApiDefinition.Client, R extends CallResult, T extends ApiCalls.MethodCall<R, A>>
  T execute(T call);

  void start();

  void attach(ConnectionOutcome outcome, ApiDefinition<?> api, boolean flag);

  void stop();

  <A extends ApiDefinition.Client, T extends ApiCalls.MethodCall<? extends CallResult, A>>
  T enqueue(T call);

  boolean isRunning();
}
