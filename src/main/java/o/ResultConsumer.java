package o;

import io.reactivex.functions.Consumer;

/** RxJava 2's {@link Consumer} under the name the compressor pipelines' callbacks implement. */
public interface ResultConsumer extends Consumer<Object> {
    @Override
    void accept(Object value);
}
