/*
 * A settings screen that loads the gb_popup preference XML.
 */
package com.gb.atnfas;

/** Pop-up notification settings of the mod. */
public class PopupPreference extends SettingsScreen {
    public PopupPreference() {
        super("gb_popup");
    }
}
