/*
 * Holds media transport data: a name, type, icon, start and end times, and string extras. Builders
 * store ints and longs as their decimal text, and the typed getters parse that text back on read.
 * toBuilder() copies an instance into a SimpleMediaTransportInfo.Builder so it can be changed.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class MediaTransportInfo {
    public abstract Integer getType();
    
    public final int getIntExtra(String key) {
        String value = getExtrasMap().get(key);
        // A missing key reads as 0; a stored value that is not a decimal int throws
        // NumberFormatException.
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value).intValue();
    }

    public final long getLongExtra(String key) {
        String value = getExtrasMap().get(key);
        if (value == null) {
            return 0L;
        }
        return Long.valueOf(value).longValue();
    }

    public final String getStringExtra(String key) {
        String value = getExtrasMap().get(key);
        // A missing key reads as the empty string.
        return value == null ? "" : value;
    }

    public final Builder toBuilder() {
        SimpleMediaTransportInfo.Builder builder = new SimpleMediaTransportInfo.Builder();
        String transportName = getTransportName();
        // A null transport name fails here with the message Null transportName.
        Objects.requireNonNull(transportName, "Null transportName");
        builder.transportName = transportName;
        // The extras are copied, so edits made through the builder leave this instance's map
        // untouched.
        return builder.setType(getType()).setIcon(getIcon()).setStartTime(getStartTime()).setEndTime(getEndTime())
                .setExtras(new HashMap(getExtrasMap()));
    }

    public abstract long getEndTime();

    protected abstract Map<String, String> getExtrasMap();

    public abstract TransportIcon getIcon();

    public abstract long getStartTime();

    public abstract String getTransportName();

    public final Map<String, String> getExtras() {
        // A read-only view; later changes to the backing map still show through it.
        return Collections.unmodifiableMap(getExtrasMap());
    }

    public static abstract class Builder {
        protected abstract Map<String, String> getExtrasMap();

        protected abstract Builder setExtras(Map<String, String> map);

        public abstract MediaTransportInfo build();

        public abstract Builder setEndTime(long j);

        public abstract Builder setIcon(TransportIcon icon);

        public abstract Builder setStartTime(long j);

        public abstract Builder setTransportName(String str);

        public abstract Builder setType(Integer num);

        public final Builder putInt(String key, int value) {
            getExtrasMap().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putLong(String key, long value) {
            getExtrasMap().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putString(String key, String value) {
            // The value is stored as given, with no conversion.
            getExtrasMap().put(key, value);
            return this;
        }
    }
}
