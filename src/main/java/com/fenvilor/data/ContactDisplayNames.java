package com.fenvilor.data;

import com.fenvilor.data.payment.PaymentTransaction;

/** The names the app shows for contacts: the stored name, else the number of the jid. */
public class ContactDisplayNames {
    private static final ContactDisplayNames INSTANCE = new ContactDisplayNames();

    public static ContactDisplayNames getInstance() {
        return INSTANCE;
    }

    public String getDisplayName(PaymentTransaction transaction) {
        ContactInfo contact = ChatStore.getInstance().getContact(transaction.peerJid);
        if (contact.displayName != null)
            return contact.displayName;
        return "+" + contact.jid.split("@")[0];
    }
}
