package com.gb.atnfas;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvilor.data.ChatStore;

import java.util.ArrayList;
import java.util.List;

/** The chats of the app's database by name; a tap opens that chat's download settings. */
public class CustomChats extends ListActivity {
    private final List<String> jids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        try (Cursor cursor = c.b.getReadableDatabase().rawQuery("SELECT key_remote_jid FROM chat_list ORDER BY key_remote_jid", null)) {
            while (cursor.moveToNext()) {
                jids.add(cursor.getString(0));
                String name = ChatStore.getInstance().getContact(cursor.getString(0)).displayName;
                names.add(name != null ? name : cursor.getString(0));
            }
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        startActivity(new Intent(this, DownloadManager.class).putExtra("jid", jids.get(position)).putExtra("notifyAll", true));
        finish();
    }
}
