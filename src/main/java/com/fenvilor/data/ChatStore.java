package com.fenvilor.data;

import android.database.Cursor;

import com.gb.atnfas.c;

/** Reads the contacts and chats kept in the app's database. */
public class ChatStore {
    private static final ChatStore INSTANCE = new ChatStore();

    public static ChatStore getInstance() {
        return INSTANCE;
    }

    /** The contact of that jid; one without a name when the app knows none. */
    public ContactInfo getContact(String jid) {
        try (Cursor cursor = c.b.getReadableDatabase().rawQuery(
                "SELECT display_name FROM wa_contacts WHERE jid = ?", new String[]{jid})) {
            return new ContactInfo(jid, cursor.moveToFirst() ? cursor.getString(0) : null);
        }
    }
}
