/*
 * A settings screen that loads the gb_widget preference XML.
 */
package com.gb.atnfas;

/** Widget settings of the mod. */
public class WidgetSettings extends SettingsScreen {
    public WidgetSettings() {
        super("gb_widget");
    }
}
