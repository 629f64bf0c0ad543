/*
 * A settings screen that hands SettingsScreen the name gb_chat_colors.
 */
package com.gb.atnfas.CodesOther.PreferenceScreen.Chat;

import com.gb.atnfas.SettingsScreen;

/** Colour settings of the chat screen. */
public class content extends SettingsScreen {
    public content() {
        super("gb_chat_colors");
    }
}
