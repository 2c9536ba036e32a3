package o;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Stand-in for Play services' client-telemetry client: the served GmsClient connects it; its
 * service sends each record over the bound binder as a one-way call.
 */
public final class TelemetryServiceClient extends GmsClient<TelemetryService> implements Api.ClientBase {
    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // The logging options are dropped here, while the Play-services client keeps them as extra
        // arguments for its service request.
        super(context, looper, 0, settings, callbacks, failedListener);
    }

    @Override
    protected TelemetryService createServiceInterface(IBinder binder) {
        return new TelemetryService() {
            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void send(TelemetryData record) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getServiceDescriptor());
                    record.writeToParcel(data, 0);
                    binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        };
    }

    @Override
    protected String getServiceDescriptor() {
        return TelemetryService.class.getName();
    }

    @Override
    protected String getStartServiceAction() {
        return TelemetryService.class.getName() + ".START";
    }

    @Override
    public Feature[] getApiFeatures() {
        return app.TelemetryFeatures.ALL;
    }
}
