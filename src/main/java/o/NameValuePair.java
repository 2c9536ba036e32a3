/*
 * Holds a label, name and value together; the empty constructor leaves all three null.
 */
package o;

public final class NameValuePair {
    String label;
    String name;
    String value;
    public NameValuePair() {
    }

    public NameValuePair(String label, String name, String value) {
        this.label = label;
        this.name = name;
        this.value = value;

    }
}
