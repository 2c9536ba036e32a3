// Stand-in for Google datatransport's generated value class of an event record (not served):
// the record o.MediaTransportInfo describes, with its builder.
package o;

import java.util.Map;

/**
 * Unlike the generated value class, this stub has no equals or hashCode, so two records compare by
 * identity.
 */
final class SimpleMediaTransportInfo extends MediaTransportInfo {
    private final String transportName;
    private final Integer type;
    private final TransportIcon icon;
    private final long startTime;
    private final long endTime;
    private final Map<String, String> extras;

    private SimpleMediaTransportInfo(Builder b) {
        transportName = b.transportName;
        type = b.type;
        icon = b.icon;
        startTime = b.startTime;
        endTime = b.endTime;
        extras = b.metadata;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    protected Map<String, String> getExtrasMap() {
        return extras;
    }

    @Override
    public TransportIcon getIcon() {
        return icon;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    static final class Builder extends MediaTransportInfo.Builder {
        String transportName;
        private Integer type;
        private TransportIcon icon;
        private long startTime;
        private long endTime;
        Map<String, String> metadata;

        @Override
        protected Map<String, String> getExtrasMap() {
            return metadata;
        }

        @Override
        protected MediaTransportInfo.Builder setExtras(Map<String, String> map) {
            metadata = map;
            return this;
        }

        /**
         * datatransport's generated build throws IllegalStateException when a required property is
         * unset; this stub builds anyway and leaves nulls and zero times.
         */
        @Override
        public MediaTransportInfo build() {
            return new SimpleMediaTransportInfo(this);
        }

        @Override
        public MediaTransportInfo.Builder setEndTime(long j) {
            endTime = j;
            return this;
        }

        @Override
        public MediaTransportInfo.Builder setIcon(TransportIcon icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public MediaTransportInfo.Builder setStartTime(long j) {
            startTime = j;
            return this;
        }

        @Override
        public MediaTransportInfo.Builder setTransportName(String str) {
            transportName = str;
            return this;
        }

        @Override
        public MediaTransportInfo.Builder setType(Integer num) {
            type = num;
            return this;
        }
    }
}
