/*
 * Gives wall-clock time in milliseconds since the epoch from one shared instance, and passes
 * server times through unchanged.
 */
package com.fenvilor.core;

/** The app's clock. */
public class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** A server time in local time; no offset from the server's clock is known here, so it stays as it is. */
    public long convertServerTime(long serverTime) {
        return serverTime;
    }
}
