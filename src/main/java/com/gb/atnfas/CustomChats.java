/*
 * Lists every chat that ChatStore returns, by name. jids and names are filled in the same order,
 * so a row's position is also its index in jids. A tap opens DownloadManager for that jid with
 * notifyAll set and closes this list.
 */
package com.gb.atnfas;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvilor.data.ChatStore;
import com.fenvilor.data.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/** The chats of the app's database by name; a tap opens that chat's download settings. */
public class CustomChats extends ListActivity {
    private final List<String> jids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        // Named as the home screen names them: the contact's name, else the chat's subject, else the number.
        for (ContactInfo chat : ChatStore.getInstance().getAllChats()) {
            jids.add(chat.jid);
            // With no display name, the part of the jid before '@' is shown.
            names.add(chat.displayName != null ? chat.displayName : chat.jid.substring(0, chat.jid.indexOf('@')));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The tapped row's position picks the jid in the parallel list.
        startActivity(new Intent(this, DownloadManager.class).putExtra("jid", jids.get(position)).putExtra("notifyAll", true));
        // This screen is finished, so back from the download settings does not return to it.
        finish();
    }
}
