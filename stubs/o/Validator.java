// Stand-in for the Kotlin runtime's null checks (kotlin.jvm.internal.Intrinsics) under the name
// the renamed library code uses.
package o;

public final class Validator {
    private Validator() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
