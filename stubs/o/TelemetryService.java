package o;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.common.internal.TelemetryData;

/** Stand-in for Play services' client-telemetry service interface: the one call the telemetry client makes. */
public interface TelemetryService extends IInterface {
    void send(TelemetryData record) throws RemoteException;
}
