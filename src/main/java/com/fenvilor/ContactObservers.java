/*
 * Single registry of contact listeners. Registering adds a listener to a list, and
 * notifyContactUpdated calls each registered listener's onContactUpdated in registration order.
 */
package com.fenvilor;

import java.util.ArrayList;
import java.util.List;

/** The listeners told when contacts change. */
public class ContactObservers {
    public static final ContactObservers instance = new ContactObservers();
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        // remove drops the first equal entry, so a listener registered twice stays once.
        listeners.remove(listener);
    }

    /** Tells the listeners that the contact of jid was fetched again. */
    public void notifyContactUpdated(String jid) {
        // The loop walks a copy, so a listener may unregister itself, or another listener, while
        // being notified without a ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(listeners))
            listener.onContactUpdated(jid);
    }

    /**
     * Of the three callbacks, this class only ever calls onContactUpdated.
     */
    public abstract static class Listener {
        public abstract void onContactsChanged();

        protected abstract void onContactChanged(String jid);

        public abstract void onContactUpdated(String jid);
    }
}
