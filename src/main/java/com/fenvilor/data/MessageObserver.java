/*
 * The callbacks an observer implements to hear of one changed message, with a reason code, and of
 * a batch of deleted messages.
 */
package com.fenvilor.data;

import com.fenvilor.protocol.Message;

import java.util.Collection;
import java.util.Map;

/** Told of changed and deleted messages, once registered with MessageObservers. */
public interface MessageObserver {
    void onMessageChanged(Message changed, int reason);

    /** counts: the number deleted per contact jid. */
    void onMessagesDeleted(Collection<Message> deleted, Map<String, Integer> counts);
}
