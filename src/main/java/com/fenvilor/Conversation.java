/*
 * Chat screen for the intent's "jid". It titles itself with the chat's name, lists the chat's
 * plain text messages from the messages table oldest first, and scrolls to the message whose row
 * id was passed in.
 */
package com.fenvilor;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvilor.data.ChatStore;
import com.gb.atnfas.GB;
import com.gb.atnfas.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen: the chat's name as its title and its text messages, oldest first; started with a
 * message's row id under GB.getMessageIdKey(true), it opens at that message.
 */
public class Conversation extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getlayout("conversation", this));
        String jid = getIntent().getStringExtra("jid");
        String name = ChatStore.getInstance().getContact(jid).displayName;
        // The jid must contain '@' when there is no display name, because substring(0, -1) throws.
        setTitle(name != null ? name : jid.substring(0, jid.indexOf('@')));
        List<String> texts = new ArrayList<>();
        // The default of 0 means no target was passed. The position then stays at the top unless a
        // row's _id happens to be 0.
        long messageId = getIntent().getLongExtra(GB.getMessageIdKey(true), 0);
        int position = 0;
        // Only rows with media_wa_type 0 and non-null data are listed, so a target id that points
        // at a media message leaves the list at the top.
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT data, _id FROM messages"
                + " WHERE key_remote_jid = ? AND media_wa_type = 0 AND data IS NOT NULL ORDER BY timestamp", new String[]{jid})) {
            while (cursor.moveToNext()) {
                // The position is taken before the add, so it equals the matching text's index.
                // For example, a match on the third row gives position 2.
                if (cursor.getLong(1) == messageId)
                    position = texts.size();
                texts.add(cursor.getString(0));
            }
        }
        ListView list = (ListView) findViewById(GB.getID("conversation_messages", "id", this));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
        // setSelection puts the target row at the top of the list.
        list.setSelection(position);
    }
}
