/*
 * Pairs a jid with a mutable display name and a resync flag.
 */
package com.fenvilor.data;

/** A contact or group the app knows, as kept in wa_contacts. */
public class ContactInfo {
    public final String jid;
    public String displayName;
    /** Set when the contact's details are to be fetched again. */
    public boolean needsSync;

    public ContactInfo(String jid, String displayName) {
        this.jid = jid;
        this.displayName = displayName;
    }

    public boolean isGroup() {
        // Groups are told apart only by the "@g.us" suffix of the jid.
        return jid.endsWith("@g.us");
    }
}
