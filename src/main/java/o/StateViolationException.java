/*
 * IllegalStateException subtype that only passes its message to the superclass.
 */
package o;

public final class StateViolationException extends IllegalStateException {
    public StateViolationException(String str) {
        super(str);
    }
}
