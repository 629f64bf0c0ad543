package com.fenvilor;

import android.text.TextUtils;
import android.view.View;

import com.gb.atnfas.GB;

import java.util.Locale;

/** The app's language: its locale, whether it reads right to left, and its strings. */
public class LocaleSettings {
    private static final LocaleSettings INSTANCE = new LocaleSettings();

    public final Locale locale = Locale.getDefault();
    public boolean isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;

    public static LocaleSettings getInstance() {
        return INSTANCE;
    }

    public String getString(int id) {
        return GB.ctx.getString(id);
    }
}
