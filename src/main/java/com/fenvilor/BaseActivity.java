/*
 * Base screen that gives every subclass the shared LocaleSettings for reading texts.
 */
package com.fenvilor;

/** The base of the app's screens that read their texts through {@link LocaleSettings}. */
public class BaseActivity extends DialogToastActivity {
    /**
     * This is the process-wide singleton, so every screen reads the same instance.
     */
    protected final LocaleSettings strings = LocaleSettings.getInstance();
}
