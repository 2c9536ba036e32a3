/*
 * Small static helpers: an array-based hash, a null-aware equality test, and a builder that prints
 * an object as "SimpleName{key=value, ...}".
 */
package app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ObjectsHelper {
    public static int hash(Object... objArr) {
        return Arrays.hashCode(objArr);
    }

    public static boolean equal(Object obj, Object obj2) {
        // True when both are the same reference (including both null) or when the first is
        // non-null and equals the second. A null first argument with a non-null second gives
        // false.
        if (obj == obj2 || (obj != null && obj.equals(obj2))) {
            return true;
        }
        return false;
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj);
    }

    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> values;

        public ToStringHelper(Object obj) {
            Objects.requireNonNull(obj, "null reference");
            this.instance = obj;
            this.values = new ArrayList<>();
        }

        /**
         * Each entry is stored already formatted as "name=value". A null value prints as "null",
         * but a null name throws.
         */
        public final ToStringHelper add(String str, Object obj) {
            List<String> list = this.values;
            Objects.requireNonNull(str, "null reference");
            String valueOf = String.valueOf(obj);
            list.add(new StringBuilder(str.length() + 1 + String.valueOf(valueOf).length()).append(str).append("=").append(valueOf).toString());
            return this;
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();
            for (int i = 0; i < size; i++) {
                sb.append(this.values.get(i));
                // Separators go only between entries. Adding a=1 and b=null to a Foo gives
                // "Foo{a=1, b=null}", and no entries gives "Foo{}".
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
