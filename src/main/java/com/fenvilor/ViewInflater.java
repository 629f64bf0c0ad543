/*
 * Inflates layouts with a writing direction taken from LocaleSettings, and walks view trees to
 * give every TextView the app's locale.
 */
package com.fenvilor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Inflates layouts in the app's writing direction, and puts the app's language on views. */
public class ViewInflater {
    public static View inflate(LocaleSettings localeSettings, LayoutInflater inflater, int layout, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(layout, parent, attach);
        // When attach is true and parent is not null, LayoutInflater returns the parent, so the
        // direction is set on the parent, not on the new view.
        view.setLayoutDirection(localeSettings.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return view;
    }

    /** Gives every text of the view and its children the app's locale. */
    public static void applyLocale(LocaleSettings localeSettings, View view) {
        // Recurses depth-first through every child, so nested text views get the locale as well.
        if (view instanceof TextView)
            ((TextView) view).setTextLocale(localeSettings.getLocale());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                applyLocale(localeSettings, ((ViewGroup) view).getChildAt(i));
    }
}
