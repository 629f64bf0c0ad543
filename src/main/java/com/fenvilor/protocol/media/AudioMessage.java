package com.fenvilor.protocol.media;

import java.io.File;

/** A media message of type 9, whose length the screens read in milliseconds. */
public class AudioMessage extends MediaMessage {
    public final long durationMillis;

    public AudioMessage(MessageKeyRef key, int messageType, File file, int duration, String caption) {
        super(key, messageType, file, duration, caption);
        this.durationMillis = duration * 1000L;
    }
}
