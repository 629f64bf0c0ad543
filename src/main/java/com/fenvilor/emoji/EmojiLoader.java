package com.fenvilor.emoji;

/** The app's emoji: the platform's fonts draw them, so there are no emoji images to load. */
public class EmojiLoader {
    private static final EmojiLoader INSTANCE = new EmojiLoader();

    public static EmojiLoader getInstance() {
        return INSTANCE;
    }
}
