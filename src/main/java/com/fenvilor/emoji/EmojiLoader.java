/*
 * One shared instance is made at class load and returned by getInstance; it holds no state.
 */
package com.fenvilor.emoji;

/** Loads emoji images; the status pages take it. */
public class EmojiLoader {
    private static final EmojiLoader INSTANCE = new EmojiLoader();

    public static EmojiLoader getInstance() {
        return INSTANCE;
    }
}
