package cn.company.lib.binding.command;

/**
 * A command a layout binds to a view event (click, text change ...). It wraps either an action
 * without parameter, run by {@link #execute()}, or a consumer, run by {@link #execute(Object)}.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /** Runs the action; does nothing for a command built from a consumer. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** Runs the consumer with parameter; does nothing for a command built from an action. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
