/*
 * Takes a Subscriber of T or of any supertype of T.
 */
package unnamed;

public interface OnSubscribe<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
