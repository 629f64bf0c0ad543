/*
 * Base preference screen that copies the intent's "jid" extra into the static GB.jid when the
 * screen is created.
 */
package com.fenvilor;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.gb.atnfas.GB;

/** The base of the app's per-chat settings screens: it notes the chat ("jid" extra) they are opened for. */
public class BasePreferenceActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GB.jid is static. A screen opened without a "jid" extra therefore leaves whatever jid an
        // earlier screen stored there.
        if (getIntent().hasExtra("jid"))
            GB.jid = getIntent().getStringExtra("jid");
    }
}
