/*
 * A shared, stateless mapper that never returns: it rethrows the Throwable it receives, wrapped as
 * a database-open timeout exception.
 */
package o;

final class OpenTimeoutMapper implements Mapper.Function {
    static final OpenTimeoutMapper INSTANCE = new OpenTimeoutMapper();

    private OpenTimeoutMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        throw new DatabaseOpenException("Timed out while trying to open db.", (Throwable) obj);
    }
}
