package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

/** RxJava 2's Observable.fromCallable under the name the profile picture's pipeline uses: each subscriber runs the task once. */
public class DeferredSource<T> extends Observable<T> {
    private final Callable<? extends T> callable;

    public DeferredSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
