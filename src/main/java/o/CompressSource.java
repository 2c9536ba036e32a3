package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

/** RxJava 2's {@code Observable.fromCallable} under the name the compressor pipelines start from. */
public final class CompressSource<T> extends Observable<T> {
    private final Callable<? extends T> callable;

    public CompressSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
