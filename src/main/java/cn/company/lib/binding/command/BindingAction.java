package cn.company.lib.binding.command;

/**
 * A command without a parameter.
 */
public interface BindingAction {
    void call();
}
