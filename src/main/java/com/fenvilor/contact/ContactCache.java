/*
 * Holds one shared ContactCache, made when the class loads, with no state of its own.
 */
package com.fenvilor.contact;

/** The contacts' photos the app has fetched; this program fetches none, so pictures fall back to their placeholder. */
public class ContactCache {
    private static final ContactCache INSTANCE = new ContactCache();

    public static ContactCache getInstance() {
        return INSTANCE;
    }
}
