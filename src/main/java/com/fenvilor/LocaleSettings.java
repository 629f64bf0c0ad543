package com.fenvilor;

import android.content.res.Resources;

import com.gb.atnfas.GB;

import java.util.Locale;

/** The app's texts in the user's language, read from the application's resources. */
public class LocaleSettings {
    private static final LocaleSettings INSTANCE = new LocaleSettings();

    public static LocaleSettings getInstance() {
        return INSTANCE;
    }

    private Resources resources() {
        return GB.ctx.getResources();
    }

    public String getString(int id) {
        return resources().getString(id);
    }

    public String getQuantityString(int id, int quantity) {
        return resources().getQuantityString(id, quantity);
    }

    public Locale getLocale() {
        return resources().getConfiguration().getLocales().get(0);
    }
}
