// Stand-in for Google datatransport's exception for an event database that could not be opened
// (not served).
package o;

public final class DatabaseOpenException extends RuntimeException {
    public DatabaseOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
