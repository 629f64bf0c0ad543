/*
 * Holds one shared ReplyManager, made when the class loads and returned by getInstance.
 */
package com.fenvilor;

/** Keeps quoted replies; the status pages take it. */
public class ReplyManager {
    private static final ReplyManager INSTANCE = new ReplyManager();

    public static ReplyManager getInstance() {
        return INSTANCE;
    }
}
