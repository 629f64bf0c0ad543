/*
 * A ListPreference that adds nothing, with the plain code constructor and the XML constructor, so
 * preference XML can name it like the base class.
 */
package com.fenvilor.preference;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/** The app's list preference. */
public class WaListPreference extends ListPreference {
    public WaListPreference(Context context) {
        super(context);
    }

    public WaListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
