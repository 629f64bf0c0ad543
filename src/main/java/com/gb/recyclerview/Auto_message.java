package com.gb.recyclerview;

import android.app.Activity;

/** The auto-reply rules screen, opened from the main settings. */
public class Auto_message extends Activity {
}
