package o;

import io.reactivex.schedulers.Schedulers;

/** RxJava 2's io scheduler under the name the profile picture's pipeline uses. */
public final class BackgroundSchedulers {
    private BackgroundSchedulers() {
    }

    public static TaskScheduler background() {
        return new TaskScheduler(Schedulers.io());
    }
}
