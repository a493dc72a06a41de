package cn.company.lib.binding.command;

/**
 * A command with one parameter.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
