// Stand-in for Google datatransport's transport context (not served): the backend an event goes
// to, its extras and its priority; built through Builder.
package o;

/**
 * Unlike datatransport's generated value class, this stub has no equals or hashCode, so two
 * contexts compare by identity.
 */
public final class SendContext {
    private final String backendName;
    private final byte[] extras;
    private final EventPriority priority;

    private SendContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public EventPriority getPriority() {
        return priority;
    }

    public static final class Builder {
        private String backendName;
        private byte[] extras;
        EventPriority priority;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public Builder setPriority(EventPriority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * datatransport's build throws when the backend name or priority is missing; this stub
         * passes the nulls through.
         */
        public SendContext build() {
            return new SendContext(backendName, extras, priority);
        }
    }
}
