/*
 * Single shared media-player manager, reached through getInstance.
 */
package com.fenvilor;

/** Owns the app's media players; the status pages take it. */
public class MediaPlayerManager {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }
}
