/*
 * Immutable value holding how long to wait before the next log request, with value equality and
 * hashing on that single field.
 */
package o;

final class LogResponse extends AbstractLogResponse {
    private final long nextRequestWaitMillis;

    LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final String toString() {
        long millis = this.nextRequestWaitMillis;
        StringBuilder sb = new StringBuilder(46);
        sb.append("LogResponse{nextRequestWaitMillis=");
        sb.append(millis);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractLogResponse) {
            // Equality goes through the abstract getter, so a different AbstractLogResponse
            // subclass with the same wait time also compares equal.
            return this.nextRequestWaitMillis == ((AbstractLogResponse) obj).getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long millis = this.nextRequestWaitMillis;
        // Folds the 64-bit value into 32 bits by XOR of its halves, then XORs with 1000003. For a
        // wait of 1 the hash is 1000003 ^ 1 = 1000002.
        return 1000003 ^ ((int) (millis ^ (millis >>> 32)));
    }
}
