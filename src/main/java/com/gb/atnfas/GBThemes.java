package com.gb.atnfas;

import android.os.Bundle;

import com.fenvilor.ov;

/** Theme settings of the mod. */
public class GBThemes extends ov {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GB.setStyle(this);
        super.onCreate(savedInstanceState);
        GB.SetShared(getPreferenceManager());
        addPreferencesFromResource(GB.getID("gb_themes", "xml", this));
    }
}
