package com.gb.atnfas;

import android.os.Bundle;

import com.fenvilor.ov;

/** Update settings of the mod. */
public class UpdateSettings extends ov {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GB.setStyle(this);
        super.onCreate(savedInstanceState);
        GB.SetShared(getPreferenceManager());
        addPreferencesFromResource(GB.getID("gb_updates", "xml", this));
    }
}
