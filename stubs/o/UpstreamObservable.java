// Stand-in for RxJava 2's base of the operators that have one upstream source (package-private in
// the served jar, so it can't be extended from here): an Observable that keeps that source.
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class UpstreamObservable<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    protected UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
