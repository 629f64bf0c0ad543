package com.fenvilor;

import android.text.TextUtils;
import android.view.View;

import com.gb.atnfas.GB;

import java.util.Locale;

/** The app's language: its strings and its writing direction. */
public class LocaleSettings {
    private static final LocaleSettings INSTANCE = new LocaleSettings();

    public static LocaleSettings getInstance() {
        return INSTANCE;
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public String getString(int id) {
        return GB.ctx.getString(id);
    }
}
