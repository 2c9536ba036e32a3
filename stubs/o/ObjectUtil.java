package o;

import java.util.Objects;

/** Stand-in for AndroidX's ObjectsCompat under the name Pair calls. */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
