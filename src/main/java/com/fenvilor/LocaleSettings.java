/*
 * Single shared gateway to the app's strings and locale. Every call reads GB.ctx's resources
 * afresh, so the results follow configuration changes, and GB.ctx must be set before the first
 * call.
 */
package com.fenvilor;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.gb.atnfas.GB;

import java.util.Locale;

/** The app's texts in the user's language, read from the application's resources, and its writing direction. */
public class LocaleSettings {
    private static final LocaleSettings INSTANCE = new LocaleSettings();

    public static LocaleSettings getInstance() {
        return INSTANCE;
    }

    private Resources resources() {
        return GB.ctx.getResources();
    }

    public boolean isRtl() {
        // Direction comes from the JVM default locale, while getLocale reads the resource
        // configuration, so the two can differ.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public String getString(int id) {
        return resources().getString(id);
    }

    public String getQuantityString(int id, int quantity) {
        // This only picks the plural form for the quantity; the quantity is not substituted into
        // the text.
        return resources().getQuantityString(id, quantity);
    }

    public Locale getLocale() {
        // getLocales needs API level 24 or higher; the first entry is the user's top language.
        return resources().getConfiguration().getLocales().get(0);
    }
}
