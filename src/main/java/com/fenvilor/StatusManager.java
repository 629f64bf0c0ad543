/*
 * Holds one shared StatusManager, made when the class loads and returned by getInstance.
 */
package com.fenvilor;

/** Manages the statuses; the status pages take it. */
public class StatusManager {
    private static final StatusManager INSTANCE = new StatusManager();

    public static StatusManager getInstance() {
        return INSTANCE;
    }
}
