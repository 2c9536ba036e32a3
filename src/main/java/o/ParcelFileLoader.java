/*
 * Marker type that loads file descriptors for a given model.
 */
package o;

import android.os.ParcelFileDescriptor;

public interface ParcelFileLoader<T> extends DataLoader {
}
