/*
 * Describes a stored record with a timestamp, an interval, an identifier, a status and several
 * string fields. Records are built through an abstract Builder whose concrete form is
 * StoredEntryValue.Builder. builder() hands out one preset to status ATTEMPT_MIGRATION, timestamp
 * 0 and interval 0, so callers set only what differs.
 */
package o;

public abstract class StoredEntry {
    static {
        StoredEntryValue.Builder builder = new StoredEntryValue.Builder();
        builder.interval = 0L;
        builder.setStatus(EntryStore.Status.ATTEMPT_MIGRATION).setTimestamp(0L).build();
    }

    public abstract long getTimestamp();

    public abstract long getInterval();

    public abstract Builder toBuilder();

    public abstract String getIdentifier();

    public abstract EntryStore.Status getStatus();

    public abstract String getValue();

    public abstract String getDetail();

    public abstract String getExtra();

    public static Builder builder() {
        StoredEntryValue.Builder builder = new StoredEntryValue.Builder();
        // The interval is written straight to the builder's field rather than through setInterval,
        // before the chained setters run.
        builder.interval = 0L;
        return builder.setStatus(EntryStore.Status.ATTEMPT_MIGRATION).setTimestamp(0L);
    }

    public static abstract class Builder {
        public abstract StoredEntry build();

        public abstract Builder setTimestamp(long value);

        public abstract Builder setIdentifier(String value);

        public abstract Builder setInterval(long value);

        public abstract Builder setValue(String value);

        public abstract Builder setStatus(EntryStore.Status status);

        public abstract Builder setDetail(String value);

        public abstract Builder setExtra(String value);
    }
}
