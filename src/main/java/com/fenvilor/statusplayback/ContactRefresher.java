/*
 * Reloads one contact's display name from the fragment's chat store, then announces the change
 * through the status repository's handler. The name is written into the shared contact object
 * before the post, so the listeners run after it holds the new value.
 */
package com.fenvilor.statusplayback;

import com.fenvilor.ContactObservers;
import com.fenvilor.data.ContactInfo;

/** Fetches a contact again in the background, then tells the contact listeners (the header updates). */
final class ContactRefresher implements Runnable {
    private final StatusPlaybackFragment fragment;
    private final ContactInfo contact;

    ContactRefresher(StatusPlaybackFragment fragment, ContactInfo contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void run() {
        contact.displayName = fragment.chatStore.getContact(contact.jid).displayName;
        // Posting moves the notification onto the handler's thread, whatever thread ran this.
        fragment.statusRepository.handler.post(() -> ContactObservers.instance.notifyContactUpdated(contact.jid));
    }
}
