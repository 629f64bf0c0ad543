/*
 * Reads a media message's caption for display in a conversation row.
 */
package com.fenvilor.conversationrow;

import com.fenvilor.protocol.media.MediaMessage;

/** What a conversation row shows of a message. */
public class MessageUtils {
    /** The media's caption; null when it has none. */
    public static String getCaption(MediaMessage message) {
        return message.caption;
    }
}
