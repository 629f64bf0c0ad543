/*
 * Builds the texts a payment is displayed with, from the locale settings' strings and locale.
 * These are a primary line naming the kind with the formatted amount, the note as it is, and a
 * status word. The amount is turned from the currency's smallest unit into a localized currency
 * string before it is put into the kind's template.
 */
package com.fenvilor.payments.format;

import com.fenvilor.LocaleSettings;
import com.fenvilor.R;
import com.fenvilor.data.payment.PaymentTransaction;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

/** The texts a payment is shown with: what happened with its amount, its note and its status. */
public class PaymentTextFormatter {
    private static final PaymentTextFormatter INSTANCE = new PaymentTextFormatter();
    private final LocaleSettings strings = LocaleSettings.getInstance();

    public static PaymentTextFormatter getInstance() {
        return INSTANCE;
    }

    /** The kind of payment with its amount, e.g. "Paid $12.50". */
    public String formatPrimary(PaymentTransaction transaction) {
        int text;
        switch (transaction.type) {
            case PaymentTransaction.TYPE_SENT: text = R.string.payments_primary_sent; break;
            case PaymentTransaction.TYPE_RECEIVED: text = R.string.payments_primary_received; break;
            case PaymentTransaction.TYPE_REQUEST_SENT: text = R.string.payments_primary_request_sent; break;
            // Any type that is not 1, 2 or 3 falls here, so an unknown type reads as a received
            // request.
            default: text = R.string.payments_primary_request_received;
        }
        // The template is formatted with the settings' locale, the same one the amount uses.
        return String.format(strings.getLocale(), strings.getString(text), formatAmount(transaction));
    }

    /** The note the payment was sent with; null without one. */
    public String formatSecondary(PaymentTransaction transaction) {
        return transaction.note;
    }

    public String formatStatus(PaymentTransaction transaction) {
        switch (transaction.status) {
            case PaymentTransaction.STATUS_COMPLETE: return strings.getString(R.string.payments_status_complete);
            case PaymentTransaction.STATUS_FAILED: return strings.getString(R.string.payments_status_failed);
            // Pending covers status 0 and any value that is neither complete nor failed.
            default: return strings.getString(R.string.payments_status_pending);
        }
    }

    private String formatAmount(PaymentTransaction transaction) {
        // Currency.getInstance throws for a code that is not an ISO 4217 currency, so a bad
        // currency column fails the whole primary text.
        Currency currency = Currency.getInstance(transaction.currency);
        NumberFormat format = NumberFormat.getCurrencyInstance(strings.getLocale());
        format.setCurrency(currency);
        // The fraction digits become the scale: 1250 in a two-digit currency is 12.50, and 500 in
        // a zero-digit currency stays 500.
        return format.format(BigDecimal.valueOf(transaction.amount, currency.getDefaultFractionDigits()));
    }
}
