// Stand-in for Play services maps' creator lookup (maps is not served): the remote maps renderer
// that makes the fragment delegates can't be had, so asking for it reports the service as
// missing (code 1) and the fragments stay empty.
package o;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CreatorProvider {
    private CreatorProvider() {
    }

    public static Creator getCreator(Context context, Object preferredRenderer) throws ServicesUnavailableException {
        throw new ServicesUnavailableException(1);
    }

    public interface Creator {
        RemoteMapFragment createFragmentDelegate(IObjectWrapper activity) throws RemoteException;

        PanoramaFragmentDelegate createOwnerDelegate(IObjectWrapper activity) throws RemoteException;
    }
}
