/*
 * Observer that adds tryOnNext, which takes a value and returns a boolean.
 */
package unnamed;

import io.reactivex.Observer;

public interface ConditionalObserver<T> extends Observer<T> {
    boolean tryOnNext(T value);
}
