package o;

/** Stand-in for Play services' per-thread flag read by BasePendingResult; false until a thread sets it. */
final class ThreadFlag extends ThreadLocal<Boolean> {
    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
