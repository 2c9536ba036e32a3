/*
 * Holds an immutable name and value string pair; the constructor rejects a null name or value
 * through Args.notNull before storing either.
 */
package o;

import org.apache.http.util.Args;

public final class NameValue {
    final String name;
    final String value;

    public NameValue(String name, String value) {
        Args.notNull(name, "");
        Args.notNull(value, "");
        this.name = name;
        this.value = value;
    }
}
