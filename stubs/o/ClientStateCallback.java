package o;

/** Stand-in name for Play services' connection callbacks (connected, suspended): the tree's common.ConnectionCallbacks. */
public interface ClientStateCallback extends common.ConnectionCallbacks {
}
