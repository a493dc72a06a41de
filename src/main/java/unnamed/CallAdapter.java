/*
 * Turns a Chain of T, with Options, into a result of type R.
 */
package unnamed;

public interface CallAdapter<T, R> {
    R adapt(Chain<T> chain, Options options);
}
