/*
 * Subscribes to the source on the given Scheduler instead of the calling thread. subscribeActual
 * hands the downstream its Disposable first, then schedules a SubscribeTask that subscribes the
 * wrapping SubscribeOnObserver to the source. Signals then pass straight through on whatever
 * thread the source emits on. The observer stores the scheduled task in itself and the source's
 * Disposable in upstream, so dispose cancels both.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends UpstreamObservable<T, T> {
    private Scheduler scheduler;
    public SubscribeOnObservable(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }
    public final void subscribeActual(Observer<? super T> observer) {
        final SubscribeOnObservable.SubscribeOnObserver parent = new SubscribeOnObservable.SubscribeOnObserver(observer);
        observer.onSubscribe(parent);
        // If the downstream disposed during onSubscribe, replace finds the disposed marker and
        // disposes the scheduled task at once.
        DisposableHelper.replace(parent, this.scheduler.scheduleDirect(new SubscribeOnObservable.SubscribeTask(parent)));
    }

    static final class SubscribeOnObserver<T>  extends AtomicReference<Disposable>  implements Observer<T>, Disposable {
        private Observer<? super T> downstream;
        private AtomicReference<Disposable> upstream;
        SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference();
        }

        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.replace(this.upstream, disposable);
        }

        public final void onNext(T value) {
            this.downstream.onNext(value);
        }

        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        public final void onComplete() {
            this.downstream.onComplete();
        }

        public final void dispose() {
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this);
        }

        public final boolean isDisposed() {
            // Checks only the scheduled-task reference held by this object, which dispose sets
            // alongside upstream.
            return DisposableHelper.isDisposed(get());
        }

    }
    final class SubscribeTask implements Runnable {
        private final SubscribeOnObservable.SubscribeOnObserver<T> observer;
        /**
         * Captures the enclosing observable so that run can reach its source.
         */
        private SubscribeOnObservable owner = SubscribeOnObservable.this;
        SubscribeTask(SubscribeOnObservable.SubscribeOnObserver<T> observer) {
            this.observer = observer;
        }

        public final void run() {
            this.owner.source.subscribe(this.observer);
        }
    }
}
