package com.fenvilor.protocol;

import java.util.Objects;

/** A message of a chat, as kept in the messages table. */
public class Message {
    public final MessageKeyRef key;
    /** The media_wa_type: 0 for text, 1 image, 2 audio, 3 video, 9 and 13 as the screens read them. */
    public int messageType;

    public Message(MessageKeyRef key, int messageType) {
        this.key = key;
        this.messageType = messageType;
    }

    /** What names a message: its chat, its direction and its id. */
    public static final class MessageKeyRef {
        public final String remoteJid;
        public final boolean fromMe;
        public final String id;

        public MessageKeyRef(String remoteJid, boolean fromMe, String id) {
            this.remoteJid = remoteJid;
            this.fromMe = fromMe;
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MessageKeyRef && ((MessageKeyRef) other).fromMe == fromMe
                    && Objects.equals(((MessageKeyRef) other).remoteJid, remoteJid) && Objects.equals(((MessageKeyRef) other).id, id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(remoteJid, fromMe, id);
        }

        @Override
        public String toString() {
            return remoteJid + " " + fromMe + " " + id;
        }
    }
}
