package o;

/** Stand-in for Play services' ApiKey: names the Api that a client, a call or a failure belongs to. */
public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;

    public ApiKey(Api<O> api) {
        this.api = api;
    }
}
