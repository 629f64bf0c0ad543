package com.gb.atnfas;

import android.os.Bundle;

import com.fenvilor.ov;

/** Other settings of the mod. */
public class MoreSettings extends ov {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GB.setStyle(this);
        super.onCreate(savedInstanceState);
        GB.SetShared(getPreferenceManager());
        addPreferencesFromResource(GB.getID("gb_more", "xml", this));
    }
}
