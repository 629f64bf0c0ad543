/*
 * Creates the messenger's database file, msgstore.db, with all its tables at once, including the
 * auto-reply table defined by AutoMessageSQLiteAdapter. Other classes reach it through the static
 * instance, which has to be assigned before any of them call it.
 */
package com.gb.atnfas;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The messenger's database; {@link #instance} is the app's one helper, opened when the app starts. */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Null until set; AutoMessageSQLiteAdapter.open and GB.updateChat dereference it.
     */
    public static DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        // Version 1; onCreate runs only when no database of this name exists, and onUpgrade does
        // nothing.
        super(context, "msgstore.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // GB.textMessages reads key_from_me 1 as sent and 0 as received, and takes media_wa_type 0
        // with non-null data as a text message.
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, key_remote_jid TEXT NOT NULL,"
                + " key_from_me INTEGER DEFAULT 0, key_id TEXT, remote_resource TEXT, data TEXT, timestamp INTEGER,"
                + " media_wa_type INTEGER DEFAULT 0, media_mime_type TEXT, media_name TEXT, media_caption TEXT,"
                + " media_duration INTEGER DEFAULT 0, starred INTEGER DEFAULT 0, status INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE wa_contacts (jid TEXT PRIMARY KEY, display_name TEXT)");
        // hidden is 1 for a hidden chat and 0 for a shown one, as GB.updateChat writes it.
        db.execSQL("CREATE TABLE chat_list (key_remote_jid TEXT PRIMARY KEY, subject TEXT, hidden INTEGER DEFAULT 0)");
        // status playback: the last status the user has seen of each contact, and whose statuses are muted
        db.execSQL("CREATE TABLE status_seen (jid TEXT PRIMARY KEY, last_order INTEGER)");
        // One row per muted contact, its jid being the whole key.
        db.execSQL("CREATE TABLE status_mutes (jid TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE pay_transactions (id TEXT PRIMARY KEY, type INTEGER, status INTEGER, peer_jid TEXT,"
                + " amount INTEGER, currency TEXT, note TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE pay_account (id TEXT PRIMARY KEY)");
        db.execSQL(AutoMessageSQLiteAdapter.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
