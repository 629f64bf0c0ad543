/*
 * One shared instance is made at class load and returned by getInstance; it keeps no fields.
 */
package com.fenvilor.data;

/** Keeps the status list; the status pages take it. */
public class StatusStore {
    private static final StatusStore INSTANCE = new StatusStore();

    public static StatusStore getInstance() {
        return INSTANCE;
    }
}
