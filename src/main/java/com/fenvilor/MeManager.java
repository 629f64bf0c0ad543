/*
 * Single shared holder of the ContactInfo that stands for the user.
 */
package com.fenvilor;

import com.fenvilor.data.ContactInfo;

/** The user of the app. This program has no registration, so the user is known by the empty jid. */
public class MeManager {
    private static final MeManager INSTANCE = new MeManager();
    /**
     * The object is made once, so every caller gets the same instance, with no display name.
     */
    private final ContactInfo me = new ContactInfo("", null);

    public static MeManager getInstance() {
        return INSTANCE;
    }

    public ContactInfo getMe() {
        return me;
    }
}
