package cn.company.lib.bus;

import cn.company.lib.binding.command.BindingAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A small in-process messenger: recipients register an action under a token, send(token) runs
 * the actions registered under it, and unregister(recipient) drops all actions of a recipient
 * (the base fragment does so for its ViewModel when its view is destroyed).
 */
public class Messenger {
    private static final Messenger defaultInstance = new Messenger();

    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    public synchronized void register(Object recipient, Object token, BindingAction action) {
        registrations.add(new Registration(recipient, token, action));
    }

    public void send(Object token) {
        List<BindingAction> actions = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                if (registration.token.equals(token)) {
                    actions.add(registration.action);
                }
            }
        }
        for (BindingAction action : actions) {
            action.call();
        }
    }

    public synchronized void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().recipient == recipient) {
                iterator.remove();
            }
        }
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final BindingAction action;

        Registration(Object recipient, Object token, BindingAction action) {
            this.recipient = recipient;
            this.token = token;
            this.action = action;
        }
    }
}
