package o;

/**
 * Immutable grouping of an adapter, an integer index and a target, all fixed at construction.
 */
public final class FirebaseInitProvider {
    public final MapTypeAdapterFactoryAdapter adapter;
    public final int index;
    public final setCounterTextColor<?> target;

    public FirebaseInitProvider(MapTypeAdapterFactoryAdapter mapTypeAdapterFactoryAdapter, int apiClientId, setCounterTextColor<?> googleApiClient) {
        adapter = mapTypeAdapterFactoryAdapter;
        index = apiClientId;
        target = googleApiClient;
    }
}
