package com.fenvilor.protocol.media;

import com.fenvilor.protocol.Message;

import java.io.File;

/** A message that carries a media file. */
public class MediaMessage extends Message {
    /** The media file in storage; it may be missing. */
    public final File file;
    public final long fileSize;
    /** media_duration, in seconds. */
    public final int duration;
    public final String caption;

    public MediaMessage(MessageKeyRef key, int messageType, File file, int duration, String caption) {
        super(key, messageType);
        this.file = file;
        this.fileSize = file.length();
        this.duration = duration;
        this.caption = caption;
    }
}
