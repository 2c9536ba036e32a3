// Stand-in for Play services' "services not available" exception under the name the maps code
// uses.
package o;

public final class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException(int errorCode) {
        super("Play services not available: " + errorCode);
    }
}
