package com.fenvilor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Puts the app's language on views. */
public class ViewInflater {
    /** Gives every text of the view and its children the app's locale. */
    public static void applyLocale(LocaleSettings localeSettings, View view) {
        if (view instanceof TextView)
            ((TextView) view).setTextLocale(localeSettings.locale);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                applyLocale(localeSettings, ((ViewGroup) view).getChildAt(i));
    }
}
