/*
 * Decodes media files to bitmaps and keeps the last eight, keyed by file path, in one shared LRU
 * cache.
 */
package com.fenvilor.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decoded pictures of media files, kept for the pages that show them again. */
public class ThumbnailCache {
    private static final ThumbnailCache INSTANCE = new ThumbnailCache();
    /**
     * The default size counts entries, so 8 means eight bitmaps, whatever their pixel size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(8);

    public static ThumbnailCache getInstance() {
        return INSTANCE;
    }

    /** The file's picture, decoded on first use; null when it can't be read. */
    public Bitmap getBitmap(File file) {
        Bitmap bitmap = cache.get(file.getPath());
        if (bitmap == null) {
            // A missing or unreadable file ends in an IOException and a null result; the stream is
            // closed either way.
            try (InputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
            // A file the decoder can't read gives null, which is not cached, so the next call
            // tries again.
            if (bitmap != null)
                cache.put(file.getPath(), bitmap);
        }
        return bitmap;
    }
}
