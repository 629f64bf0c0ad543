/*
 * Shows the preferences of the xml resource view_messages, stored in the mod's settings file. On
 * back, when started with a "back" extra, it first reopens ViewMessages, passing the jid from "s"
 * as "i".
 */
package com.gb.atnfas.CodesOther.PreferenceScreen.Chats;

import android.content.Intent;
import android.os.Bundle;

import com.fenvilor.SettingsActivity;
import com.gb.atnfas.GB;
import com.gb.atnfas.ViewMessages;

/**
 * The colours of the message list (ViewMessages): each switch with its colour. Opened from that
 * list with "back" and the chat's jid in "s", back goes to the list again.
 */
public class view_messages extends SettingsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource so that the screen's preferences read and
        // write GB_PREFS and not the default file.
        GB.SetShared(getPreferenceManager());
        addPreferencesFromResource(GB.getID("view_messages", "xml", this));
    }

    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("back"))
            startActivity(new Intent(this, ViewMessages.class).putExtra("i", getIntent().getStringExtra("s")));
        super.onBackPressed();
    }
}
