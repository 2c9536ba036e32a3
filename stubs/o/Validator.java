package o;

/** Stand-in for Kotlin's null checks (Intrinsics) under the name the Kotlin fragments call. */
public final class Validator {
    private Validator() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling method; here only the parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
