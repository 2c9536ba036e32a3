package o;

/**
 * Immutable pair; both name and value go through a null check before being stored.
 */
public final class NameValue {
    final String name;
    final String value;

    public NameValue(String name, String value) {
        NullChecks.checkNotNull(name, "");
        NullChecks.checkNotNull(value, "");
        this.name = name;
        this.value = value;
    }
}
