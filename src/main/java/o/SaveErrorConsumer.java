/*
 * Error callback for the image compression chain built in SaveImageObserver; it shows the
 * failure's message in a short toast on the ReportActivity. That chain observes on the main
 * thread, so the toast is raised there.
 */
package o;

import io.reactivex.functions.Consumer;

import android.widget.Toast;

final class SaveErrorConsumer implements Consumer<Object> {
    private SaveImageObserver saveImageObserver;

    SaveErrorConsumer(SaveImageObserver saveImageObserver) {
        this.saveImageObserver = saveImageObserver;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Toast.makeText(saveImageObserver.reportActivity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
