package com.fenvilor;

import android.preference.PreferenceActivity;

/** The base of the mod's settings screens. */
public class ov extends PreferenceActivity {
}
