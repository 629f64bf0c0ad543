package com.fenvilor.util;

/** Loads message thumbnails; the status pages take it. */
public class ThumbnailLoader {
    private static final ThumbnailLoader INSTANCE = new ThumbnailLoader();

    public static ThumbnailLoader getInstance() {
        return INSTANCE;
    }
}
