package com.gb.atnfas;

import android.os.Bundle;

import com.fenvilor.ov;

/** Pop-up notification settings of the mod. */
public class PopupPreference extends ov {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GB.setStyle(this);
        super.onCreate(savedInstanceState);
        GB.SetShared(getPreferenceManager());
        addPreferencesFromResource(GB.getID("gb_popup", "xml", this));
    }
}
