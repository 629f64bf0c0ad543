/*
 * Picks a contact's stored name, or else the part of the jid before "@".
 */
package com.fenvilor.contact;

import com.fenvilor.data.ContactInfo;

/** The name a screen shows for a contact. */
public class ContactNameFormatter {
    private static final ContactNameFormatter INSTANCE = new ContactNameFormatter();

    public static ContactNameFormatter getInstance() {
        return INSTANCE;
    }

    /** The contact's name; the jid's number when the app knows none. */
    public String getDisplayName(ContactInfo contact, String jid) {
        if (contact != null && contact.displayName != null)
            return contact.displayName;
        // A null contact is allowed, but jid must not be null. "4477@x" gives "4477", and a jid
        // with no "@" comes back whole.
        return jid.contains("@") ? jid.substring(0, jid.indexOf('@')) : jid;
    }
}
