/*
 * Wraps the id of the user's payment account row; the id never changes after construction.
 */
package com.fenvilor.payments;

/** The user's payment account, as kept in the pay_account table. */
public class PaymentAccount {
    public final String id;

    public PaymentAccount(String id) {
        this.id = id;
    }
}
