/*
 * Callback taking seven arguments of independent generic types and returning nothing.
 */
package unnamed;

public interface Action7<T1, T2, T3, T4, T5, T6, T7> extends BaseCallback {
    void call(T1 a1, T2 a2, T3 a3, T4 a4, T5 a5, T6 a6, T7 a7);
}
