/*
 * Reads contacts and chats from the app's database through DatabaseHelper's readable database.
 * getContact looks up one jid's stored name. The two chat lists share one query that joins
 * chat_list to wa_contacts, with the caller's clause appended. Every cursor is closed by
 * try-with-resources before the result returns.
 */
package com.fenvilor.data;

import android.database.Cursor;

import com.gb.atnfas.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/** Reads the contacts and chats kept in the app's database. */
public class ChatStore {
    private static final ChatStore INSTANCE = new ChatStore();

    public static ChatStore getInstance() {
        return INSTANCE;
    }

    /** The contact of that jid; one without a name when the app knows none. */
    public ContactInfo getContact(String jid) {
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery(
                "SELECT display_name FROM wa_contacts WHERE jid = ?", new String[]{jid})) {
            // Only the first row is read. With no row the contact still comes back, with a null
            // name, so callers never get null.
            return new ContactInfo(jid, cursor.moveToFirst() ? cursor.getString(0) : null);
        }
    }

    /** The chats of chat_list that are hidden (true) or not (false), each with its contact's name. */
    public List<ContactInfo> getChats(boolean hidden) {
        // The flag is bound as "1" or "0", and the chats keep chat_list's rowid order.
        return chats("WHERE hidden = ? ORDER BY chat_list.rowid", hidden ? "1" : "0");
    }

    /** Every chat of chat_list, hidden or not, by jid, each with its contact's name. */
    public List<ContactInfo> getAllChats() {
        return chats("ORDER BY chat_list.key_remote_jid");
    }

    /** A chat's name is its contact's, else the chat's subject. */
    private static List<ContactInfo> chats(String clause, String... args) {
        List<ContactInfo> chats = new ArrayList<>();
        // LEFT JOIN keeps chats that have no contact row. The name then falls back to the subject,
        // and is null when both are null. The clause is pasted into the SQL, so only fixed strings
        // from this class go there, and values are passed as args.
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT chat_list.key_remote_jid,"
                + " COALESCE(wa_contacts.display_name, chat_list.subject) FROM chat_list LEFT JOIN wa_contacts"
                + " ON wa_contacts.jid = chat_list.key_remote_jid " + clause, args)) {
            while (cursor.moveToNext())
                chats.add(new ContactInfo(cursor.getString(0), cursor.getString(1)));
        }
        return chats;
    }
}
