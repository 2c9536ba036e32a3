package o;

final class DeferredCall implements Runnable {
    private final boolean flag;
    private final FlagHandler target;

    DeferredCall(FlagHandler target, boolean flag) {
        this.target = target;
        // The flag argument is ignored; the call always passes false.
        this.flag = false;
    }

    /**
     * Passes the stored flag, which is always false, to the target.
     */
    @Override
    public final void run() {
        this.target.handle(this.flag);
    }
}
