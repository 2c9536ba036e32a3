// Stand-in for Play services' argument checks (Preconditions) under the name the tree uses.
package o;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
