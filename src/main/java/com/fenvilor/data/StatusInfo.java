/*
 * Decides whether a status counts as seen by comparing its arrival order with the last order the
 * user saw.
 */
package com.fenvilor.data;

import com.fenvilor.protocol.Message;

/** One contact's statuses as the user has seen them: every status up to the last one seen, by order. */
public class StatusInfo {
    private final long lastSeenOrder;

    StatusInfo(long lastSeenOrder) {
        this.lastSeenOrder = lastSeenOrder;
    }

    public boolean isSeen(Message message) {
        // The user's own statuses are always seen; with lastSeenOrder 40, a contact's status of
        // order 41 is unseen.
        return message.key.fromMe || message.order <= lastSeenOrder;
    }
}
