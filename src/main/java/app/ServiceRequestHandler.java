/*
 * Binder interface that asks for a service, passing a request and the callbacks that receive the
 * result.
 */
package app;

import android.os.IInterface;

public interface ServiceRequestHandler extends IInterface {
    void getService(ServiceCallbacks serviceCallbacks, ServiceRequest serviceRequest);
}
