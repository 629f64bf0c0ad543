/*
 * Single shared presence tracker, reached through getInstance.
 */
package com.fenvilor;

/** Tracks contacts' presence; the status pages take it. */
public class PresenceService {
    private static final PresenceService INSTANCE = new PresenceService();

    public static PresenceService getInstance() {
        return INSTANCE;
    }
}
