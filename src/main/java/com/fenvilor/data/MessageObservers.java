/*
 * Keeps a list of message observers and calls each one's onMessagesDeleted with the same deleted
 * messages and counts.
 */
package com.fenvilor.data;

import com.fenvilor.protocol.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** The registered message observers; told on the main thread. */
public class MessageObservers {
    public static final MessageObservers instance = new MessageObservers();
    private final List<MessageObserver> observers = new ArrayList<>();

    public void register(MessageObserver observer) {
        // Nothing stops duplicates: an observer added twice is told twice, and unregister removes
        // one entry at a time.
        observers.add(observer);
    }

    public void unregister(MessageObserver observer) {
        observers.remove(observer);
    }

    void notifyDeleted(Collection<Message> deleted, Map<String, Integer> counts) {
        // Iterates over a copy, so an observer may unregister itself or another observer inside
        // the callback without breaking the loop.
        for (MessageObserver observer : new ArrayList<>(observers))
            observer.onMessagesDeleted(deleted, counts);
    }
}
