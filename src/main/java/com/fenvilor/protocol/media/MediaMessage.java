/*
 * Adds the media file and its size, length and caption to a message; fileSize, duration and
 * caption are filled only by MessageStore.
 */
package com.fenvilor.protocol.media;

import com.fenvilor.MediaData;
import com.fenvilor.protocol.Message;

/** A message that carries a media file. */
public class MediaMessage extends Message {
    public MediaData mediaData;
    /**
     * In bytes, as File.length reports it, and 0 when the file is missing.
     */
    public long fileSize;
    /** media_duration, in seconds. */
    public int duration;
    public String caption;

    public MediaMessage(MessageKeyRef key) {
        super(key);
    }
}
