/*
 * Keeps status reply-screen events in memory as "id:event" strings and logs each one. Both methods
 * lock the same instance, so recording and reading never interleave.
 */
package com.fenvilor;

import com.fenvilor.protocol.Message;
import com.fenvilor.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Tracks replies to statuses: when the reply screen of a status starts (1) and stops (2), in order. */
public class StatusReplyTracker {
    private static final StatusReplyTracker INSTANCE = new StatusReplyTracker();
    private final List<String> events = new ArrayList<>();

    public static StatusReplyTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void recordEvent(Message status, int event) {
        // Only the key's id is stored, while the log line prints the whole key.
        events.add(status.key.id + ":" + event);
        Log.i("statusreplytracker/" + status.key + " " + event);
    }

    /** The events so far, each as "status id:event". */
    public synchronized List<String> getEvents() {
        // Returns a copy, so a caller can read or change it while new events keep arriving.
        return new ArrayList<>(events);
    }
}
