/*
 * Picks the settings screen for the user's country; here every call returns
 * PaymentSettingsActivity.
 */
package com.fenvilor.payments;

import android.app.Activity;

import com.fenvilor.payments.ui.PaymentSettingsActivity;

/** What differs between the countries with payments: the one this program serves uses the plain settings screen. */
public class PaymentsCountryConfig {
    public Class<? extends Activity> getPaymentSettingByCountry() {
        return PaymentSettingsActivity.class;
    }
}
