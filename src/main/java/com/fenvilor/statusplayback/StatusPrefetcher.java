/*
 * prefetch gives a media status's file to the background executor, which makes the same
 * ThumbnailCache.getBitmap call that MessageContentController makes when the page binds. Other
 * messages, and media without a file, are skipped.
 */
package com.fenvilor.statusplayback;

import com.fenvilor.ThreadPool;
import com.fenvilor.core.ThumbnailCache;
import com.fenvilor.media.download.MediaDownloadQueue;
import com.fenvilor.protocol.Message;
import com.fenvilor.protocol.media.MediaMessage;
import com.fenvilor.util.BackgroundExecutor;

import java.io.File;

/** Decodes the pictures of the statuses to come before their pages show them. */
public class StatusPrefetcher {
    /**
     * The shared prefetcher that NextStatusesPrefetch uses.
     */
    static StatusPrefetcher instance;
    private final BackgroundExecutor executor;

    StatusPrefetcher(BackgroundExecutor executor, ThreadPool threadPool, MediaDownloadQueue downloadQueue) {
        this.executor = executor;
    }

    void prefetch(Message message) {
        if (message instanceof MediaMessage && ((MediaMessage) message).mediaData.file != null) {
            File file = ((MediaMessage) message).mediaData.file;
            // Runs on a pool thread, so the main thread does not wait for the decode.
            executor.execute(() -> ThumbnailCache.getInstance().getBitmap(file));
        }
    }
}
