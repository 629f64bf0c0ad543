/*
 * Holds one payment or request row as unchangeable values, with type and status taking the
 * constants below.
 */
package com.fenvilor.data.payment;

/** A payment or a payment request with one contact, as kept in the pay_transactions table. */
public class PaymentTransaction {
    /**
     * Types 1 and 2 are payments and 3 and 4 are requests; PaymentStore queries them in those
     * pairs.
     */
    public static final int TYPE_SENT = 1;
    public static final int TYPE_RECEIVED = 2;
    public static final int TYPE_REQUEST_SENT = 3;
    public static final int TYPE_REQUEST_RECEIVED = 4;
    /**
     * Any status other than complete or failed is shown as pending by the formatter.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_FAILED = 2;

    public final String id;
    public final int type;
    public final int status;
    /** The other side of the payment. */
    public final String peerJid;
    /** In the currency's smallest unit. */
    public final long amount;
    public final String currency;
    public final String note;
    public final long timestamp;

    public PaymentTransaction(String id, int type, int status, String peerJid, long amount, String currency, String note, long timestamp) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.peerJid = peerJid;
        this.amount = amount;
        this.currency = currency;
        this.note = note;
        this.timestamp = timestamp;
    }
}
