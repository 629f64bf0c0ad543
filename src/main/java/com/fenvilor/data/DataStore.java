/*
 * Tracks seen statuses per contact as one number, the order of the last status seen; every lower
 * order counts as seen too. getStatusInfo reads this number and markSeen raises it.
 */
package com.fenvilor.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenvilor.protocol.Message;
import com.gb.atnfas.DatabaseHelper;

/** Keeps which statuses the user has seen (table status_seen): the order of each contact's last status seen. */
public class DataStore {
    private static final DataStore INSTANCE = new DataStore();

    public static DataStore getInstance() {
        return INSTANCE;
    }

    /** The contact's status state; null when the contact has no statuses. */
    public StatusInfo getStatusInfo(String jid) {
        SQLiteDatabase db = DatabaseHelper.instance.getReadableDatabase();
        // Counts the contact's status rows in messages using StatusMessageStore.where, with the
        // jid as its one argument; a count of zero gives null instead of a StatusInfo.
        if (DatabaseUtils.queryNumEntries(db, "messages", StatusMessageStore.where(jid), new String[]{jid}) == 0)
            return null;
        return new StatusInfo(lastSeenOrder(db, jid));
    }

    private static long lastSeenOrder(SQLiteDatabase db, String jid) {
        try (Cursor cursor = db.rawQuery("SELECT last_order FROM status_seen WHERE jid = ?", new String[]{jid})) {
            // No row gives 0, so until something is marked, every status with an order above 0
            // counts as unseen.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /**
     * Stores a contact's status as the last one seen, and so every status before it; true when it was not seen
     * before. The user's own are always seen.
     */
    public boolean markSeen(Message message) {
        SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
        // Never lowers the mark. With 7 stored, order 5 or 7 returns false and writes nothing,
        // while order 9 writes 9 and returns true. The row is keyed by the message's participant.
        if (message.key.fromMe || message.order <= lastSeenOrder(db, message.participant))
            return false;
        ContentValues values = new ContentValues();
        values.put("jid", message.participant);
        values.put("last_order", message.order);
        // CONFLICT_REPLACE replaces a conflicting row instead of failing.
        db.insertWithOnConflict("status_seen", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return true;
    }
}
