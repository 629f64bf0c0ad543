package com.fenvilor;

import android.preference.PreferenceActivity;

/** The base of the mod's settings screens: a framework preference screen. */
public class SettingsActivity extends PreferenceActivity {
}
