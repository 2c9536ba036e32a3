package o;

import com.google.android.gms.common.internal.BaseGmsClient;

/** Stand-in for the callbacks a Play-services client reports to: connection progress and service (sign-out) events, the served client's own. */
public final class ClientCallbacks {
    private ClientCallbacks() {}

    public interface ConnectionListener extends BaseGmsClient.ConnectionProgressReportCallbacks {
    }

    public interface ServiceListener extends BaseGmsClient.SignOutCallbacks {
    }
}
