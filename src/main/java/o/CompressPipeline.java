/*
 * Wraps an observable source together with a scheduler. On each subscription it hands the source
 * and scheduler to SubscribeOnObservable.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/** The tree's {@link SubscribeOnObservable} under the name the compressor pipelines build. */
public final class CompressPipeline<T> extends UpstreamObservable<T, T> {
    private final Scheduler scheduler;

    public CompressPipeline(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Builds a new SubscribeOnObservable for each subscriber, so two subscribers each get
        // their own scheduled subscription.
        new SubscribeOnObservable<>(source, scheduler).subscribe(observer);
    }
}
