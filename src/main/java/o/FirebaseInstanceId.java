/*
 * Abstract ApiCallAdapter built from an int; subclasses decide whether they handle a connection
 * and which Feature array goes with it.
 */
package o;

import com.google.android.gms.common.Feature;

public abstract class FirebaseInstanceId extends ApiCallAdapter
{
    public FirebaseInstanceId(int i) {
        super(i);
    }

    public abstract boolean canHandle(ClientConnection<?> setactiveselection);

    public abstract Feature[] getItems(ClientConnection<?> setactiveselection);
}
