package o;

/**
 * Source of one fixed value. call() returns that value directly without any subscription.
 */
public final class ScalarSource<T> extends EventSource<T> implements ValueCallable<T> {
    private final T value;

    public ScalarSource(T t) {
        this.value = t;
    }

    @Override
    public final void deliverTo(EventObserver<? super T> observer) {
        Scalars.ValueEmitter emitter = new Scalars.ValueEmitter<>(observer, this.value);
        // The emitter is attached before run, so the observer holds it before the value arrives.
        observer.attach(emitter);
        emitter.run();
    }

    @Override
    public final T call() {
        return this.value;
    }
}
