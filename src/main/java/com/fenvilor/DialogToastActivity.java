package com.fenvilor;

import android.support.v7.app.AppCompatActivity;

/** The base of the app's screens that use the support action bar. */
public class DialogToastActivity extends AppCompatActivity {
}
