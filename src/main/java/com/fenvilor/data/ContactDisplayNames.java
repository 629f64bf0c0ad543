/*
 * Names the peer of a payment through ChatStore and ContactNames, and loads one message row by its
 * key.
 */
package com.fenvilor.data;

import android.database.Cursor;

import com.fenvilor.contact.ContactNames;
import com.fenvilor.data.payment.PaymentTransaction;
import com.fenvilor.protocol.Message;
import com.gb.atnfas.DatabaseHelper;

/** The names the app shows for contacts (the stored name, else the number of the jid), and messages by key. */
public class ContactDisplayNames {
    private static final ContactDisplayNames INSTANCE = new ContactDisplayNames();

    public static ContactDisplayNames getInstance() {
        return INSTANCE;
    }

    public String getDisplayName(PaymentTransaction transaction) {
        // ChatStore.getContact never returns null, so ContactNames always gets a contact to name.
        return ContactNames.getInstance().getDisplayName(ChatStore.getInstance().getContact(transaction.peerJid));
    }

    /** The message with that key; null when there is none. */
    public Message getMessage(Message.MessageKeyRef key) {
        // The key's three parts are bound as arguments, with fromMe as "1" or "0". The select list
        // is StatusMessageStore.COLUMNS, and StatusMessageStore.read builds the Message from the
        // first row only.
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT " + StatusMessageStore.COLUMNS
                        + " FROM messages WHERE key_remote_jid = ? AND key_from_me = ? AND key_id = ?",
                new String[]{key.remoteJid, key.fromMe ? "1" : "0", key.id})) {
            return cursor.moveToFirst() ? StatusMessageStore.read(cursor) : null;
        }
    }
}
