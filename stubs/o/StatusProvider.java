package o;

/** Stand-in name for Play services' Result (a holder of a Status); the served interface does the work. */
public interface StatusProvider extends com.google.android.gms.common.api.Result {
}
