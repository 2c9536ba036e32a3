/*
 * Observable that emits one fixed value to each subscriber and then completes. Implementing
 * ScalarCallable lets RxJava operators read that value through call() without subscribing.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class ScalarSource<T> extends Observable<T> implements ScalarCallable<T> {
    private final T value;

    public ScalarSource(T t) {
        this.value = t;
    }

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable<T> emitter = new ObservableScalarXMap.ScalarDisposable<>(observer, this.value);
        // onSubscribe comes before run so that the observer can dispose the ScalarDisposable
        // before the value is delivered.
        observer.onSubscribe(emitter);
        emitter.run();
    }

    @Override
    public final T call() {
        return this.value;
    }
}
