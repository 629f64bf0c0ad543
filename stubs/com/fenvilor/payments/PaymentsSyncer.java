// Stand-in for the sync with the payment server, which can't be had: the server has nothing new, so a
// sync stores nothing and tells no listener.
package com.fenvilor.payments;

public class PaymentsSyncer {
    private static final PaymentsSyncer INSTANCE = new PaymentsSyncer();

    public static PaymentsSyncer getInstance() {
        return INSTANCE;
    }

    public void syncPayments() {
    }
}
