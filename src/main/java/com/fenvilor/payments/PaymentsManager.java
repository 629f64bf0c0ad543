/*
 * Gives one shared entry to the payments data: a single PaymentStore and a single country
 * configuration, both made together with the instance.
 */
package com.fenvilor.payments;

/** The entry to the payments data: the store and the country's configuration. */
public class PaymentsManager {
    private static final PaymentsManager INSTANCE = new PaymentsManager();
    /**
     * Every caller reads through this one store.
     */
    public final PaymentStore store = new PaymentStore();
    private final PaymentsCountryConfig countryConfig = new PaymentsCountryConfig();

    public static PaymentsManager getInstance() {
        return INSTANCE;
    }

    public PaymentsCountryConfig getCountryConfig() {
        return countryConfig;
    }
}
