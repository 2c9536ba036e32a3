/*
 * Binder interface with a single cancel operation.
 */
package app;

import android.os.IInterface;

public interface CancellableOperation extends IInterface {
    void cancel();
}
