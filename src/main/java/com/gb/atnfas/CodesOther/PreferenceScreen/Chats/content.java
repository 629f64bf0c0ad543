/*
 * A settings screen that hands SettingsScreen the name gb_chats_colors.
 */
package com.gb.atnfas.CodesOther.PreferenceScreen.Chats;

import com.gb.atnfas.SettingsScreen;

/** Colour settings of the chats list. */
public class content extends SettingsScreen {
    public content() {
        super("gb_chats_colors");
    }
}
