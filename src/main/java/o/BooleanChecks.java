/*
 * Declares two parameterless boolean checks that implementers answer: whether enabled and whether
 * valid.
 */
package o;

public interface BooleanChecks<T, R> {
    boolean isEnabled();

    boolean isValid();
}
