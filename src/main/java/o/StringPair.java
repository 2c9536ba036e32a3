/*
 * Abstract pair of two non-null strings; of() builds one as a StringPairImpl.
 */
package o;

import javax.annotation.Nonnull;

public abstract class StringPair {
    /**
     * The package-private constructor limits subclasses to package o.
     */
    StringPair() {}

    public static StringPair of(String s, String t) {
        return new StringPairImpl(s, t);
    }

    @Nonnull
    public abstract String first();

    @Nonnull
    public abstract String second();
}
