/*
 * Adapts a ScheduledTaskHost to Runnable, so each run() simply calls the host's onScheduledRun().
 */
package o;

final class AnimateOnTouchUpRunnable implements Runnable
{
    final ScheduledTaskHost host;
    
    AnimateOnTouchUpRunnable(final ScheduledTaskHost host) {
        this.host = host;
    }
    
    @Override
    public final void run() {
        this.host.onScheduledRun();
    }
}
