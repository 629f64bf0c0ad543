/*
 * One shared instance is made at class load and returned by getInstance; it holds no state.
 */
package com.fenvilor.location;

/** Shares live locations; the status pages take it. */
public class LiveLocationManager {
    private static final LiveLocationManager INSTANCE = new LiveLocationManager();

    public static LiveLocationManager getInstance() {
        return INSTANCE;
    }
}
