package com.fenvilor.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenvilor.protocol.Message;
import com.gb.atnfas.c;

import java.util.HashSet;
import java.util.Set;

/** Keeps which statuses the user has seen (table status_seen). */
public class DataStore {
    private static final DataStore INSTANCE = new DataStore();

    public static DataStore getInstance() {
        return INSTANCE;
    }

    /** The contact's status state; null when the contact has no statuses. */
    public StatusInfo getStatusInfo(String jid) {
        SQLiteDatabase db = c.b.getReadableDatabase();
        if (DatabaseUtils.queryNumEntries(db, "messages", StatusMessageStore.where(jid), new String[]{jid}) == 0)
            return null;
        Set<String> seen = new HashSet<>();
        try (Cursor cursor = db.rawQuery("SELECT key_id FROM status_seen WHERE jid = ?", new String[]{jid})) {
            while (cursor.moveToNext())
                seen.add(cursor.getString(0));
        }
        return new StatusInfo(seen);
    }

    /** Stores a contact's status as seen; true when it was not seen before. The user's own are always seen. */
    public boolean markSeen(Message message) {
        if (message.key.fromMe)
            return false;
        ContentValues values = new ContentValues();
        values.put("jid", message.participant);
        values.put("key_id", message.key.id);
        return c.b.getWritableDatabase().insertWithOnConflict("status_seen", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }
}
