package com.gb.Themes;

import android.app.Activity;

/** The downloadable themes screen, opened from the main settings when online. */
public class CustomizedListView extends Activity {
}
