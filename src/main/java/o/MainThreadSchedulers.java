package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's main-thread scheduler under the name the profile picture's pipeline uses. */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
