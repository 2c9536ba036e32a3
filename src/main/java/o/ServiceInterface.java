/*
 * Binder interface type that declares nothing beyond IInterface's asBinder.
 */
package o;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
