package com.fenvilor.data;

import com.fenvilor.protocol.Message;

import java.util.Set;

/** One contact's statuses as the user has seen them. */
public class StatusInfo {
    private final Set<String> seenIds;

    StatusInfo(Set<String> seenIds) {
        this.seenIds = seenIds;
    }

    public boolean isSeen(Message message) {
        return message.key.fromMe || seenIds.contains(message.key.id);
    }
}
