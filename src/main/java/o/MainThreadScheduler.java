package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's main-thread scheduler under the name the compressor pipelines report on. */
public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
