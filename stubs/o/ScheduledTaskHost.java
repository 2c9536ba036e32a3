// Stand-in for the host the tree's AnimateOnTouchUpRunnable runs on each scheduled run.
package o;

interface ScheduledTaskHost {
    void onScheduledRun();
}
