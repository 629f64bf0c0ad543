/*
 * Single shared address-book manager, reached through getInstance.
 */
package com.fenvilor;

/** Manages the address book; the status pages take it. */
public class ContactManager {
    private static final ContactManager INSTANCE = new ContactManager();

    public static ContactManager getInstance() {
        return INSTANCE;
    }
}
