/*
 * Single shared store of verification flags. Each jid is a boolean key in the private "identities"
 * preferences file, opened through GB.ctx.
 */
package com.fenvilor;

import android.content.Context;
import android.content.SharedPreferences;

import com.gb.atnfas.GB;

/**
 * Keeps the contacts' identity keys; the status pages take it. Which contacts' identities the user has
 * verified is kept in the app's preferences.
 */
public class IdentityManager {
    private static final IdentityManager INSTANCE = new IdentityManager();

    public static IdentityManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // The preferences are fetched from GB.ctx on every call, so GB.ctx must be set before the
        // first call.
        return GB.ctx.getSharedPreferences("identities", Context.MODE_PRIVATE);
    }

    public void setVerified(String jid) {
        // apply writes to disk in the background, but a following isVerified already sees true.
        preferences().edit().putBoolean(jid, true).apply();
    }

    public boolean isVerified(String jid) {
        // A jid that was never verified reads false.
        return preferences().getBoolean(jid, false);
    }
}
