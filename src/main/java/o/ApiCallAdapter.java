/*
 * Abstract base for a pending API call that subclasses finish with a Status or an exception, run
 * against a client connection, and hand to a call registry. The constructor's int is kept in the
 * public code field.
 */
package o;

import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;

public abstract class ApiCallAdapter {
  public final int code;

  // Wraps a remote failure into a status with code 19 and the exception's name and message.
  static Status toStatus(RemoteException e) {
    String simpleName = e.getClass().getSimpleName();
    String localizedMessage = e.getLocalizedMessage();
    return new Status(19, simpleName + ": " + localizedMessage);
  }

  public ApiCallAdapter(int level) {
    this.code = level;
  }

  public abstract void setResult(Status status);

  public abstract void setException(Exception exception);

  public abstract void execute(ClientConnection<?> connection) throws DeadObjectException;

  public abstract void dispatch(CallRegistry registry, boolean flag);
}
