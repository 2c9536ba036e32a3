// Stand-in for Firebase installations' generated value class of a persisted entry (not served
// under this package): the entry o.StoredEntry describes, with its builder.
package o;

/**
 * Unlike the Firebase installations value class, build here checks no required property: an unset
 * status stays null and unset times stay 0, where the library's build throws
 * IllegalStateException. Also, equals and hashCode are not overridden, so two entries with equal
 * fields still compare as different objects.
 */
final class StoredEntryValue extends StoredEntry {
    private final String identifier;
    private final EntryStore.Status status;
    private final String value;
    private final String detail;
    private final long interval;
    private final long timestamp;
    private final String extra;

    private StoredEntryValue(Builder b) {
        identifier = b.identifier;
        status = b.status;
        value = b.value;
        detail = b.detail;
        interval = b.interval;
        timestamp = b.timestamp;
        extra = b.extra;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public long getInterval() {
        return interval;
    }

    @Override
    public StoredEntry.Builder toBuilder() {
        Builder b = new Builder();
        b.identifier = identifier;
        b.status = status;
        b.value = value;
        b.detail = detail;
        b.interval = interval;
        b.timestamp = timestamp;
        b.extra = extra;
        return b;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public EntryStore.Status getStatus() {
        return status;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getDetail() {
        return detail;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    static final class Builder extends StoredEntry.Builder {
        private String identifier;
        private EntryStore.Status status;
        private String value;
        private String detail;
        long interval;
        private long timestamp;
        private String extra;

        @Override
        public StoredEntry build() {
            return new StoredEntryValue(this);
        }

        @Override
        public StoredEntry.Builder setTimestamp(long value) {
            timestamp = value;
            return this;
        }

        @Override
        public StoredEntry.Builder setIdentifier(String value) {
            identifier = value;
            return this;
        }

        @Override
        public StoredEntry.Builder setInterval(long value) {
            interval = value;
            return this;
        }

        @Override
        public StoredEntry.Builder setValue(String value) {
            this.value = value;
            return this;
        }

        @Override
        public StoredEntry.Builder setStatus(EntryStore.Status status) {
            this.status = status;
            return this;
        }

        @Override
        public StoredEntry.Builder setDetail(String value) {
            detail = value;
            return this;
        }

        @Override
        public StoredEntry.Builder setExtra(String value) {
            extra = value;
            return this;
        }
    }
}
