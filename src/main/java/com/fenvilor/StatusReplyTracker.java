package com.fenvilor;

/** Tracks replies to statuses. */
public class StatusReplyTracker {
    private static final StatusReplyTracker INSTANCE = new StatusReplyTracker();

    public static StatusReplyTracker getInstance() {
        return INSTANCE;
    }
}
