/*
 * Passes each changed payment to every registered listener, in the order they were added, on the
 * caller's thread.
 */
package com.fenvilor.payments;

import com.fenvilor.data.payment.PaymentTransaction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the registered listeners of each payment that changed. */
public class PaymentsEventBus {
    public static final PaymentsEventBus INSTANCE = new PaymentsEventBus();
    /**
     * A copy-on-write list lets a listener add or remove listeners while being notified, and the
     * loop keeps to the list as it was when it began.
     */
    private final List<PaymentsListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PaymentsListener listener) {
        // Adding the same listener twice makes it hear each change twice, and one remove takes out
        // only one copy.
        listeners.add(listener);
    }

    public void removeListener(PaymentsListener listener) {
        listeners.remove(listener);
    }

    public void notifyPaymentChanged(PaymentTransaction transaction) {
        for (PaymentsListener listener : listeners)
            listener.onPaymentChanged(transaction);
    }

    public interface PaymentsListener {
        void onPaymentChanged(PaymentTransaction transaction);
    }
}
