/*
 * Home screen that lists the chats from ChatStore, filtered by showsHidden, and opens Conversation
 * for the tapped one. The chats and their displayed names are built in the same order, so a tapped
 * position indexes straight into chats.
 */
package com.fenvilor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvilor.data.ChatStore;
import com.fenvilor.data.ContactInfo;
import com.gb.atnfas.GB;

import java.util.ArrayList;
import java.util.List;

/** The home screen: the chats that are not hidden; a tap opens the chat. */
public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getlayout("home", this));
        // Subclasses override showsHidden, and it is read once here, so the list does not change
        // without recreating the screen.
        final List<ContactInfo> chats = ChatStore.getInstance().getChats(showsHidden());
        List<String> names = new ArrayList<>();
        for (ContactInfo chat : chats)
            names.add(chat.displayName != null ? chat.displayName : chat.jid.substring(0, chat.jid.indexOf('@')));
        ListView list = (ListView) findViewById(GB.getID("home_chats", "id", this));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is captured by the listener; position i of the adapter is chats.get(i).
                startActivity(new Intent(HomeActivity.this, Conversation.class).putExtra("jid", chats.get(position).jid));
            }
        });
    }

    /** True on the screen of the hidden chats. */
    protected boolean showsHidden() {
        // Returning false here makes this screen list the chats that are not hidden.
        return false;
    }
}
