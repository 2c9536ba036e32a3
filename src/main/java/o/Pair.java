/*
 * An immutable holder for two objects, either of which may be null. Two pairs are equal when both
 * components match under ObjectUtil.equal, and the hash combines both components.
 */
package o;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (!ObjectUtil.equal(pair.first, this.first) || !ObjectUtil.equal(pair.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int i = 0;
        // A null component hashes as 0, so Pair(null, null) hashes to 0. Because XOR is symmetric,
        // Pair(a, b) and Pair(b, a) get the same hash.
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
