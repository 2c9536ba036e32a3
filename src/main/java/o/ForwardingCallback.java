/*
 * Adapts BaseCallback writes to a Listener, wrapping each DatabasePath in a DatabaseEntry.
 */
package o;

final class ForwardingCallback extends BaseCallback {
    final Listener listener;

    ForwardingCallback(Permission permission, Listener listener2) {
        listener = listener2;
    }

    @Override
    public final void write(DatabasePath path) {
        listener.write(new DatabaseEntry(path));
    }
}
