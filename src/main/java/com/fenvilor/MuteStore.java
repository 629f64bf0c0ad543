/*
 * Single shared store of muted status senders, one row per jid in status_mutes, reached through
 * DatabaseHelper.instance.
 */
package com.fenvilor;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.gb.atnfas.DatabaseHelper;

/** Keeps whose statuses the user has muted (table status_mutes). */
public class MuteStore {
    private static final MuteStore INSTANCE = new MuteStore();

    public static MuteStore getInstance() {
        return INSTANCE;
    }

    public boolean isStatusMuted(String jid) {
        // The jid counts as muted when at least one row matches.
        return DatabaseUtils.queryNumEntries(DatabaseHelper.instance.getReadableDatabase(), "status_mutes", "jid = ?", new String[]{jid}) > 0;
    }

    public void setStatusMuted(String jid, boolean muted) {
        SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
        if (muted) {
            ContentValues values = new ContentValues();
            values.put("jid", jid);
            // A conflict with an existing row is ignored rather than raised.
            db.insertWithOnConflict("status_mutes", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            // Unmuting a jid that has no row deletes nothing.
            db.delete("status_mutes", "jid = ?", new String[]{jid});
        }
    }
}
