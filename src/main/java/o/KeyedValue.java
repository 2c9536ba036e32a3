/*
 * Immutable holder of a key string and a value string; getValue returns only the value.
 */
package o;

public final class KeyedValue implements ValueHolder {
    private final String key;
    private final String value;

    @Override
    public final String getValue() {
        return value;
    }

    public KeyedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
