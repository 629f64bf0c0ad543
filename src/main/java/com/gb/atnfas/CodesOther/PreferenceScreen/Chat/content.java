package com.gb.atnfas.CodesOther.PreferenceScreen.Chat;

import android.os.Bundle;

import com.fenvilor.ov;
import com.gb.atnfas.GB;

/** Colour settings of the chat screen. */
public class content extends ov {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GB.setStyle(this);
        super.onCreate(savedInstanceState);
        GB.SetShared(getPreferenceManager());
        addPreferencesFromResource(GB.getID("gb_chat_colors", "xml", this));
    }
}
