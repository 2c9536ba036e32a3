// Stand-in for Google datatransport's start-up task of the work initializer (not served). The
// event store whose events it would reschedule is not part of the tree, so it does nothing.
package o;

final class InitializerTask implements Runnable {
    private final WorkInitializer initializer;

    InitializerTask(WorkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
    }
}
