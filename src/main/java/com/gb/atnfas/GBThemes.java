/*
 * Opens a settings screen that loads the gb_themes preference XML.
 */
package com.gb.atnfas;

/** Theme settings of the mod. */
public class GBThemes extends SettingsScreen {
    public GBThemes() {
        super("gb_themes");
    }
}
