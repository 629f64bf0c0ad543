/*
 * One shared instance is made at class load and returned by getInstance; it keeps no fields.
 */
package com.fenvilor.media;

/** Manages media files; the own status pages take it. */
public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    public static MediaManager getInstance() {
        return INSTANCE;
    }
}
