/*
 * A list preference whose chosen "#RRGGBB" entry is stored as a colour int and turned back into
 * the same hex form when read, so the list can mark the current choice.
 */
package com.gb.atnfas;

import android.content.Context;
import android.graphics.Color;
import android.preference.ListPreference;
import android.util.AttributeSet;

/** A colour setting: one of its list's colours ("#RRGGBB"), kept as a colour int (GB.getIntfromKey). */
public class ColorPreference extends ListPreference {
    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        // parseColor gives full alpha, so "#FF0000" is stored as 0xFFFF0000.
        return persistInt(Color.parseColor(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // With no stored value, the default is returned rather than a colour made from 0.
        if (!shouldPersist() || !getSharedPreferences().contains(getKey()))
            return defaultReturnValue;
        // Masking drops alpha, so 0xFFFF0000 reads back as "#FF0000"; uppercase hex matches only
        // list values written in that same form.
        return String.format("#%06X", 0xFFFFFF & getPersistedInt(0));
    }
}
