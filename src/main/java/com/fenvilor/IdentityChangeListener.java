/*
 * Dialog button handler that marks the dialog's contact as verified through the fragment's
 * identityManager.
 */
package com.fenvilor;

import android.content.DialogInterface;

import com.fenvilor.data.ContactInfo;

/** Marks the contact's identity as verified. */
class IdentityChangeListener implements DialogInterface.OnClickListener {
    private final ChatInfoActivity.EncryptionExplanationDialogFragment fragment;
    private final ContactInfo contact;

    IdentityChangeListener(ChatInfoActivity.EncryptionExplanationDialogFragment fragment, ContactInfo contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the fragment's identityManager is written. No view is refreshed here, and nothing
        // in this class clears the flag.
        fragment.identityManager.setVerified(contact.jid);
    }
}
