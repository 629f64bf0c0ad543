/*
 * One shared instance is made at class load and returned by getInstance; it holds no queued items.
 */
package com.fenvilor.media.download;

/** The queue of media downloads; the status prefetcher takes it. */
public class MediaDownloadQueue {
    private static final MediaDownloadQueue INSTANCE = new MediaDownloadQueue();

    public static MediaDownloadQueue getInstance() {
        return INSTANCE;
    }
}
