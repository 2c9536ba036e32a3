/*
 * Options key whose hashCode and equals both throw a NullPointerException when called.
 */
package o;

public final class PlaceholderKey implements ClientOptions {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
