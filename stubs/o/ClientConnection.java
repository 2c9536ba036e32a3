package o;

/** Stand-in for Play services' per-API connection that runs queued calls; the tree calls none of its members. */
public class ClientConnection<O extends Api.ApiOptions> {
}
