package com.gb.atnfas;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
        try (Cursor cursor = c.b.getReadableDatabase().rawQuery("SELECT key_remote_jid, COALESCE(display_name, subject)"
                + " FROM chat_list LEFT JOIN wa_contacts ON jid = key_remote_jid ORDER BY key_remote_jid", null)) {
            while (cursor.moveToNext()) {
                String jid = cursor.getString(0);
                jids.add(jid);
                names.add(cursor.getString(1) != null ? cursor.getString(1) : jid.substring(0, jid.indexOf('@')));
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
