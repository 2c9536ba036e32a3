package o;

import io.reactivex.functions.Consumer;

/** RxJava 2's {@link Consumer} under the name the profile picture's pipeline uses. */
public interface ValueConsumer<T> extends Consumer<T> {
}
