/*
 * Appends any value to an Appendable, choosing a conversion by the value's runtime type.
 */
package o;

import java.io.IOException;

public class StringAppender {
    public static final <T> void append(Appendable appendable, T value, UnaryFunction<? super T,? extends CharSequence> transform) throws IOException {
        Validator.checkParameterNotNull(appendable, "");
        // A given transform always wins; without one, null is passed on as a null CharSequence,
        // CharSequence and Character values are appended directly, and anything else goes through
        // String.valueOf.
        if (transform != null) {
            appendable.append(transform.invoke(value));
        } else {
            if (value == null) {
                appendable.append((CharSequence)null);
            } else if (value instanceof CharSequence) {
                appendable.append((CharSequence)value);
            } else if (value instanceof Character) {
                appendable.append(((Character)value).charValue());
            } else {
                appendable.append(String.valueOf(value));
            }
        }
    }
}
