/*
 * Gives each thread its own Long value, starting at zero.
 */
package o;

final class ZeroLongThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return 0L;
    }


}
