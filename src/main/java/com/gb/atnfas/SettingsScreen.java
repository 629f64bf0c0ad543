/*
 * Base for the mod's settings screens: a subclass passes only the name of a preference XML
 * resource. onCreate applies GB's style, hands the preference manager to GB.SetShared, then finds
 * that name through GB.getID and loads it.
 */
package com.gb.atnfas;

import android.os.Bundle;

import com.fenvilor.SettingsActivity;

/** A settings screen of the mod that shows the preference XML of the given name. */
public class SettingsScreen extends SettingsActivity {
    private final String xml;

    protected SettingsScreen(String xml) {
        this.xml = xml;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GB.setStyle(this);
        super.onCreate(savedInstanceState);
        GB.SetShared(getPreferenceManager());
        addPreferencesFromResource(GB.getID(xml, "xml", this));
    }
}
