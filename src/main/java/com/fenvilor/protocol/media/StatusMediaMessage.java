/*
 * Made by StatusMessageStore.read for status rows with a media type; it adds no fields.
 */
package com.fenvilor.protocol.media;

/** A status (a message of status@broadcast) that carries a media file. */
public class StatusMediaMessage extends MediaMessage {
    public StatusMediaMessage(MessageKeyRef key) {
        super(key);
    }
}
