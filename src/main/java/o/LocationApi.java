package o;

public final class LocationApi {
    public static final ServiceApi<ServiceApi.Options.Empty> API;
    @Deprecated
    public static final LegacyLocationApi LEGACY_API;

    static {
        // The key and builder are bound into API once, at class load. LEGACY_API is also set here
        // and never changes.
        ServiceApi.ClientKey clientKey = new ServiceApi.ClientKey<>();
        LocationClientBuilder clientBuilder = new LocationClientBuilder();
        API = new ServiceApi<>("LocationServices.API", clientBuilder, clientKey);
        new LegacyLocationService();
        new LegacySettingsService();
        LEGACY_API = new LegacyLocationApiImpl();
    }
}
