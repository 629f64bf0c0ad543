/*
 * Reads and writes the auto-reply table through the app's shared database helper. open must be
 * called before any insert, update or query, because db is null until then. close only drops the
 * reference and leaves the helper's connection open. insertMessage and updateMessage both build
 * their row with values, so they always fill the same columns.
 */
package com.gb.atnfas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;

/**
 * The auto-reply rules, kept in the auto_message table of the app's database. The contact lists
 * are stored as their jids joined by commas, or "non" when none was picked, as AutoMsg's edit
 * mode reads them back.
 */
public class AutoMessageSQLiteAdapter {
    public static final String TABLE = "auto_message";
    /**
     * DatabaseHelper.onCreate runs this together with the app's other tables; status defaults to
     * 0.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " received TEXT, reply TEXT, receivers TEXT, delay INTEGER, pattern TEXT, status INTEGER DEFAULT 0,"
            + " start_time TEXT, end_time TEXT, specific TEXT, ignored TEXT)";

    private SQLiteDatabase db;

    public AutoMessageSQLiteAdapter(Context context) {
    }

    public AutoMessageSQLiteAdapter open() {
        // Needs DatabaseHelper.instance to be set already; the helper hands back its same open
        // database on each call.
        db = DatabaseHelper.instance.getWritableDatabase();
        return this;
    }

    /** Lets go of the database; the app's helper stays open for the other stores. */
    public void close() {
        // Any call after this and before the next open fails on the null db.
        db = null;
    }

    public long insertMessage(String received, String reply, String receivers, String delay, String pattern,
                              int status, String startTime, String endTime, List specific, List ignored) {
        // Returns the new row's id, or -1 when SQLite rejects the insert.
        return db.insert(TABLE, null, values(received, reply, receivers, delay, pattern, status, startTime, endTime, specific, ignored));
    }

    public int updateMessage(String received, String reply, String receivers, String delay, String pattern,
                             int status, String startTime, String endTime, int id, List specific, List ignored) {
        // Returns the number of rows changed, which is 0 when no rule has that id.
        return db.update(TABLE, values(received, reply, receivers, delay, pattern, status, startTime, endTime, specific, ignored),
                "_id = ?", new String[]{String.valueOf(id)});
    }

    /** Every rule, oldest first. */
    public Cursor getAllMessages() {
        // All columns, ordered by id; the caller must close the cursor.
        return db.query(TABLE, null, null, null, null, null, "_id");
    }

    private static ContentValues values(String received, String reply, String receivers, String delay, String pattern,
                                        int status, String startTime, String endTime, List specific, List ignored) {
        ContentValues values = new ContentValues();
        values.put("received", received);
        values.put("reply", reply);
        values.put("receivers", receivers);
        // Comes in as text; the INTEGER column's affinity stores numeric text as a number.
        values.put("delay", delay);
        values.put("pattern", pattern);
        values.put("status", status);
        values.put("start_time", startTime);
        values.put("end_time", endTime);
        // A null list is stored as "non" and an empty list as an empty string; ["a","b"] becomes
        // "a,b".
        values.put("specific", specific == null ? "non" : TextUtils.join(",", specific));
        values.put("ignored", ignored == null ? "non" : TextUtils.join(",", ignored));
        return values;
    }
}
