/*
 * Runnable that turns nested scrolling on for the view it was constructed with.
 */
package o;

import android.view.View;

final class EnableNestedScrollingTask implements  Runnable {
    final View view;

    EnableNestedScrollingTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setNestedScrollingEnabled(true);
    }
}
