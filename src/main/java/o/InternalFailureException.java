/*
 * Unchecked exception carrying no message or fields of its own.
 */
package o;

public final class InternalFailureException extends RuntimeException {
}
