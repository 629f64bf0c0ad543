package com.fenvilor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates layouts in the app's writing direction. */
public class ViewInflater {
    public static View inflate(LocaleSettings localeSettings, LayoutInflater inflater, int layout, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(layout, parent, attach);
        view.setLayoutDirection(localeSettings.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return view;
    }
}
