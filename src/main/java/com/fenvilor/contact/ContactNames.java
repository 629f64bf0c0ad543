/*
 * Gives a contact's display name, or else its number taken from the jid, behind a plus sign.
 */
package com.fenvilor.contact;

import com.fenvilor.data.ContactInfo;

/** The names the app shows for contacts. */
public class ContactNames {
    private static final ContactNames INSTANCE = new ContactNames();

    public static ContactNames getInstance() {
        return INSTANCE;
    }

    /** The contact's name, or its number when the app knows no name. */
    public String getDisplayName(ContactInfo contact) {
        if (contact.displayName != null)
            return contact.displayName;
        // contact must not be null. "4477@x" gives "+4477"; a jid with no "@" is used whole after
        // the plus.
        int at = contact.jid.indexOf('@');
        return "+" + (at < 0 ? contact.jid : contact.jid.substring(0, at));
    }
}
