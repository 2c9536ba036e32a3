package o;

/** The suppression strategy under the name ThrowableSuppressor extends. */
public class ThrowableSuppressionBase extends SuppressionStrategy {
}
