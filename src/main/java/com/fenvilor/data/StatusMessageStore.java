/*
 * Loads and removes statuses, which are the rows of the status@broadcast chat, picking one
 * contact's set by the clause from where(). The same convention runs throughout: the empty jid
 * stands for the user's own statuses, matched by key_from_me, and any other jid is matched against
 * remote_resource. read turns a row selected with COLUMNS into a Message or a StatusMediaMessage.
 * deleteMessages reports the removals on the main thread once all rows are gone.
 */
package com.fenvilor.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.fenvilor.MediaData;
import com.fenvilor.protocol.Message;
import com.fenvilor.protocol.media.StatusMediaMessage;
import com.gb.atnfas.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads and deletes the statuses: the messages of status@broadcast in the app's database. */
public class StatusMessageStore {
    private static final StatusMessageStore INSTANCE = new StatusMessageStore();
    /**
     * read takes these columns by position, so their order here must match the indexes it uses.
     */
    static final String COLUMNS = "_id, key_remote_jid, key_from_me, key_id, remote_resource, data, timestamp, media_wa_type, media_name, status";

    public static StatusMessageStore getInstance() {
        return INSTANCE;
    }

    /** The WHERE clause for one contact's statuses; the empty jid means the user's own. */
    static String where(String jid) {
        // The own-status form still holds a placeholder in "? = ''", so both forms take exactly
        // one bind argument for the jid and callers pass the same argument array either way.
        return jid.isEmpty() ? "key_remote_jid = 'status@broadcast' AND key_from_me = 1 AND ? = ''"
                : "key_remote_jid = 'status@broadcast' AND key_from_me = 0 AND remote_resource = ?";
    }

    /** A contact's statuses, oldest first. */
    public List<Message> getMessages(String jid) {
        List<Message> messages = new ArrayList<>();
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery(
                "SELECT " + COLUMNS + " FROM messages WHERE " + where(jid) + " ORDER BY timestamp, _id", new String[]{jid})) {
            while (cursor.moveToNext())
                messages.add(read(cursor));
        }
        return messages;
    }

    /** One of a contact's statuses by its id; null when it is not kept. */
    public Message getMessage(String jid, String keyId) {
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery(
                "SELECT " + COLUMNS + " FROM messages WHERE " + where(jid) + " AND key_id = ?", new String[]{jid, keyId})) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Deletes the statuses and tells the message observers, with the number deleted per contact. */
    public void deleteMessages(Collection<Message> messages) {
        SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
        Map<String, Integer> counts = new HashMap<>();
        for (Message message : messages) {
            // Each row is matched by its full key, so a status is removed only when chat,
            // direction and id all match.
            db.delete("messages", "key_remote_jid = ? AND key_from_me = ? AND key_id = ?",
                    new String[]{message.key.remoteJid, message.key.fromMe ? "1" : "0", message.key.id});
            // The count's key follows where()'s convention: own statuses go under the empty jid
            // and others under their sender. For example, two of one contact's statuses and one
            // own status give that sender 2 and the empty jid 1.
            String jid = message.key.fromMe ? "" : message.participant;
            counts.put(jid, counts.containsKey(jid) ? counts.get(jid) + 1 : 1);
        }
        // Observers are told once, after every delete, on the main thread, whatever thread called
        // this.
        new Handler(Looper.getMainLooper()).post(() -> MessageObservers.instance.notifyDeleted(messages, counts));
    }

    /** The message of the cursor's row (COLUMNS); a status with media gets its file. */
    static Message read(Cursor cursor) {
        Message.MessageKeyRef key = new Message.MessageKeyRef(cursor.getString(1), cursor.getInt(2) == 1, cursor.getString(3));
        Message message;
        // Only rows with a media type in the status chat become media messages; a type-0 row stays
        // a plain Message.
        if (cursor.getInt(7) != 0 && "status@broadcast".equals(key.remoteJid)) {
            StatusMediaMessage media = new StatusMediaMessage(key);
            media.mediaData = new MediaData();
            // Without a media_name the file stays null and transferred is left unset.
            if (cursor.getString(8) != null) {
                File file = new File(cursor.getString(8));
                media.mediaData.file = file.isAbsolute() ? file : new File(Environment.getExternalStorageDirectory(), cursor.getString(8));
                media.mediaData.transferred = media.mediaData.file.exists();
            }
            message = media;
        } else {
            message = new Message(key);
        }
        // _id is kept as the order, which StatusInfo compares against the last one seen.
        message.order = cursor.getLong(0);
        message.participant = cursor.getString(4);
        message.data = cursor.getString(5);
        message.timestamp = cursor.getLong(6);
        message.messageType = cursor.getInt(7);
        message.status = cursor.getInt(9);
        return message;
    }
}
