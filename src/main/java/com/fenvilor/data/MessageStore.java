/*
 * Reads one chat's media messages and counts its starred ones straight from the messages table,
 * turning each row into a message object whose file is resolved on disk. Both queries take the
 * chat's jid as their single bind argument. Both close their cursor through try-with-resources, so
 * nothing stays open after they return. The one shared instance is made when the class loads.
 */
package com.fenvilor.data;

import android.database.Cursor;
import android.os.Environment;

import com.fenvilor.MediaData;
import com.fenvilor.protocol.Message;
import com.fenvilor.protocol.media.AudioMessage;
import com.fenvilor.protocol.media.MediaMessage;
import com.gb.atnfas.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Reads the chats' messages kept in the app's database; a relative media_name is a file in external storage. */
public class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    /** The chat's media messages (images, audio, video, types 9 and 13), newest first. */
    public ArrayList<MediaMessage> getMediaMessages(String jid) {
        ArrayList<MediaMessage> messages = new ArrayList<>();
        // Types 1, 2, 3, 9 and 13 are the kinds kept, and rows without a media_name are skipped,
        // so every message built below has a path to resolve.
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT key_from_me, key_id, media_wa_type, media_name,"
                + " media_duration, media_caption FROM messages WHERE key_remote_jid = ? AND media_wa_type IN (1, 2, 3, 9, 13) AND media_name IS NOT NULL"
                + " ORDER BY timestamp DESC", new String[]{jid})) {
            while (cursor.moveToNext()) {
                Message.MessageKeyRef key = new Message.MessageKeyRef(jid, cursor.getInt(0) == 1, cursor.getString(1));
                // Only type 9 becomes an AudioMessage, so the millisecond duration further down is
                // set for it alone.
                MediaMessage message = cursor.getInt(2) == 9 ? new AudioMessage(key) : new MediaMessage(key);
                message.messageType = cursor.getInt(2);
                message.mediaData = new MediaData();
                File file = new File(cursor.getString(3));
                // A relative media_name is joined to the external storage root, and an absolute
                // one is kept as it is.
                message.mediaData.file = file.isAbsolute() ? file : new File(Environment.getExternalStorageDirectory(), cursor.getString(3));
                // transferred only says the file is there now; File.length gives 0 for a missing
                // file, so fileSize is 0 then.
                message.mediaData.transferred = message.mediaData.file.exists();
                message.fileSize = message.mediaData.file.length();
                message.duration = cursor.getInt(4);
                message.caption = cursor.getString(5);
                if (message instanceof AudioMessage)
                    ((AudioMessage) message).durationMillis = message.duration * 1000L;
                messages.add(message);
            }
        }
        return messages;
    }

    /** The number of the chat's starred messages; counting stops once cancelled says so. */
    public int countStarred(String jid, BooleanSupplier cancelled) {
        int count = 0;
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery(
                "SELECT _id FROM messages WHERE key_remote_jid = ? AND starred = 1", new String[]{jid})) {
            // The cancel check runs before each row, so a cancel returns the count reached so far
            // rather than the total.
            while (!cancelled.getAsBoolean() && cursor.moveToNext())
                count++;
        }
        return count;
    }
}
