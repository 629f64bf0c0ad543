package com.gb.atnfas;

/** Update settings of the mod. */
public class UpdateSettings extends SettingsScreen {
    public UpdateSettings() {
        super("gb_updates");
    }
}
