/*
 * Checked exception for badge updates, carrying a message and optionally a cause.
 */
package o;

public final class BadgeException extends Exception {
    public BadgeException(String message) {
        super(message);
    }

    public BadgeException(String detailMessage, Exception e) {
        super(detailMessage, e);
    }
}
