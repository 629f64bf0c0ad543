/*
 * Test helper that selects a preference by key the way a user's list click would, so the screen's
 * own click handling runs.
 */
package com.gb.atnfas;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Taps a preference of a settings screen through its list, as a user does. */
final class Prefs {
    static void tap(PreferenceActivity screen, String key) {
        // The preference is matched by identity against the root adapter's items, whose indexes
        // are list positions; a key not among those items ends in an AssertionError.
        Preference preference = screen.findPreference(key);
        ListView list = screen.getListView();
        ListAdapter items = screen.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItem(i) == preference) {
                list.performItemClick(null, i, 0);
                return;
            }
        throw new AssertionError("not shown: " + key);
    }
}
