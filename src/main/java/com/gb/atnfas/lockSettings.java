/*
 * A settings screen that loads the gb_lock preference XML.
 */
package com.gb.atnfas;

/** Lock settings of the mod. */
public class lockSettings extends SettingsScreen {
    public lockSettings() {
        super("gb_lock");
    }
}
