/*
 * Callback that takes one value of type T and returns nothing.
 */
package unnamed;

public interface Action1<T> extends BaseCallback {
    void call(T t);
}
