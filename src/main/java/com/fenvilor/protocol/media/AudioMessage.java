/*
 * Adds the length in milliseconds, which MessageStore fills from the seconds in duration.
 */
package com.fenvilor.protocol.media;

/** A media message of type 9, whose length the screens read in milliseconds. */
public class AudioMessage extends MediaMessage {
    public long durationMillis;

    public AudioMessage(MessageKeyRef key) {
        super(key);
    }
}
