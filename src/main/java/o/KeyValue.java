/*
 * Holds one string key and value pair; value is package-visible, while key is private.
 */
package o;

public final class KeyValue {
    private String key;
    String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
