/*
 * Callback holding a single no-argument method that returns nothing.
 */
package unnamed;

public interface Action extends BaseCallback {
    void call();
}
