// Stand-in for Google datatransport's SQLite event store (not served): the function type that its
// database steps implement, and the metadata entry read back from its event_metadata rows.
package o;

public final class Mapper {
    private Mapper() {
    }

    public interface Function {
        Object apply(Object input);
    }

    public static final class Entry {
        public final String name;
        public final String value;

        Entry(String name, String value, byte unused) {
            this.name = name;
            this.value = value;
        }
    }
}
