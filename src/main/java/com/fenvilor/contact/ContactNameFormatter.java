package com.fenvilor.contact;

import android.text.TextUtils;

import com.fenvilor.data.ContactInfo;

/** Gives the name a contact or group is shown by. */
public class ContactNameFormatter {
    private static final ContactNameFormatter INSTANCE = new ContactNameFormatter();

    public static ContactNameFormatter getInstance() {
        return INSTANCE;
    }

    /** The contact's name, or its jid when the app knows none. */
    public String getDisplayName(ContactInfo contact, String jid) {
        return contact != null && !TextUtils.isEmpty(contact.displayName) ? contact.displayName : jid;
    }
}
