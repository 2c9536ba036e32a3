/*
 * Immutable holder that pairs an ApiCallAdapter with an integer index and the GoogleApi it
 * targets; all three fields are public and final.
 */
package o;

import com.google.android.gms.common.api.GoogleApi;

public final class FirebaseInitProvider {
    public final ApiCallAdapter adapter;
    public final int index;
    public final GoogleApi<?> target;

    public FirebaseInitProvider(ApiCallAdapter mapTypeAdapterFactoryAdapter, int apiClientId, GoogleApi<?> googleApiClient) {
        adapter = mapTypeAdapterFactoryAdapter;
        index = apiClientId;
        target = googleApiClient;
    }
}
