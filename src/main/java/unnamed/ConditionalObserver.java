package unnamed;

import io.reactivex.o;

/**
 * Adds tryOnNext to the observer, which returns a boolean for each offered value.
 */
public interface ConditionalObserver<T> extends o<T> {
    boolean tryOnNext(T value);
}
