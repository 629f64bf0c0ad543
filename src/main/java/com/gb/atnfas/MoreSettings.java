/*
 * A settings screen that loads the gb_more preference XML.
 */
package com.gb.atnfas;

/** Other settings of the mod. */
public class MoreSettings extends SettingsScreen {
    public MoreSettings() {
        super("gb_more");
    }
}
