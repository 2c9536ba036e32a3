// Stand-in for Play services maps' unchecked wrapper of a failed remote call (maps is not served).
package o;

import android.os.RemoteException;

public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
