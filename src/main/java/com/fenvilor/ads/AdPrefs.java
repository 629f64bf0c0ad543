/*
 * Returns the ads' private SharedPreferences file "ad_prefs", fetched through GB.ctx on every call
 * rather than held.
 */
package com.fenvilor.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.gb.atnfas.GB;

/** The ads' settings, such as when an ad was last shown (ad_last_show_timestamp_ms). */
public class AdPrefs {
    private static final AdPrefs INSTANCE = new AdPrefs();

    public static AdPrefs getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return GB.ctx.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }
}
