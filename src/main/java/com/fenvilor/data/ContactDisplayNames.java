package com.fenvilor.data;

import android.database.Cursor;

import com.fenvilor.protocol.Message;
import com.gb.atnfas.c;

/** Looks up a message by its key, for the screens that show one message. */
public class ContactDisplayNames {
    private static final ContactDisplayNames INSTANCE = new ContactDisplayNames();

    public static ContactDisplayNames getInstance() {
        return INSTANCE;
    }

    /** The message with that key; null when there is none. */
    public Message getMessage(Message.MessageKeyRef key) {
        try (Cursor cursor = c.b.getReadableDatabase().rawQuery("SELECT " + StatusMessageStore.COLUMNS
                        + " FROM messages WHERE key_remote_jid = ? AND key_from_me = ? AND key_id = ?",
                new String[]{key.remoteJid, key.fromMe ? "1" : "0", key.id})) {
            return cursor.moveToFirst() ? StatusMessageStore.read(cursor) : null;
        }
    }
}
