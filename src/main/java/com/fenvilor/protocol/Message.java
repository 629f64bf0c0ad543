/*
 * Holds a message row's key and the columns that the status and media code reads; MessageKeyRef is
 * its identity. Keys compare by all three of chat, direction and id, so the same id in another
 * chat or in the other direction is another message.
 */
package com.fenvilor.protocol;

/** A message as kept in the messages table of the app's database. */
public class Message {
    public final MessageKeyRef key;
    /** The row's _id: the order the messages arrived in. */
    public long order;
    /** The sender within a group or broadcast (remote_resource). */
    public String participant;
    public String data;
    public long timestamp;
    public long updateTime;
    public int status;
    /** media_wa_type: 0 text, 1 image, 2 audio, 3 video. */
    public int messageType;

    public Message(MessageKeyRef key) {
        this.key = key;
    }

    /** A message's key: the chat, whether it is the user's own, and its id. */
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
        public boolean equals(Object o) {
            if (!(o instanceof MessageKeyRef))
                return false;
            MessageKeyRef other = (MessageKeyRef) o;
            return fromMe == other.fromMe && remoteJid.equals(other.remoteJid) && id.equals(other.id);
        }

        @Override
        public int hashCode() {
            // fromMe fills the lowest bit: with hashes 10 and 3, the own key gives (310 + 3) * 2 +
            // 1 = 627 and the other key gives 626.
            return (remoteJid.hashCode() * 31 + id.hashCode()) * 2 + (fromMe ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Key[id=" + id + ", from_me=" + fromMe + ", remote_jid=" + remoteJid + "]";
        }
    }
}
