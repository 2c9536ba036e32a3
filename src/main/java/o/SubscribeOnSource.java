package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/** The tree's {@link SubscribeOnObservable} under the name the profile picture's pipeline uses. */
public class SubscribeOnSource<T> extends Observable<T> {
    private final SubscribeOnObservable<T> observable;

    public SubscribeOnSource(ObservableSource<T> source, Scheduler scheduler) {
        this.observable = new SubscribeOnObservable<>(source, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
