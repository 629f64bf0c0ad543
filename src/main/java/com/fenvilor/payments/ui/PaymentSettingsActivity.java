/*
 * Shows two entries that both open TransactionHistoryActivity. The history entry opens it plain,
 * and the requests entry adds extra_show_requests set to true. The title and both labels come from
 * the activity's strings rather than from the layout.
 */
package com.fenvilor.payments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvilor.BaseActivity;
import com.fenvilor.R;

/** The payment settings screen: opens the payment history and the payment requests. */
public class PaymentSettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.payment_settings);
        setTitle(strings.getString(R.string.payments_settings_title));
        TextView history = (TextView) findViewById(R.id.payment_history);
        history.setText(strings.getString(R.string.payments_settings_payment_history));
        history.setOnClickListener(view -> startActivity(new Intent(this, TransactionHistoryActivity.class)));
        TextView requests = (TextView) findViewById(R.id.payment_requests);
        // The fixed quantity 2 picks the plural form for a count of 2, whatever the real number of
        // requests.
        requests.setText(strings.getQuantityString(R.plurals.payments_settings_payment_requests, 2));
        requests.setOnClickListener(view -> startActivity(new Intent(this, TransactionHistoryActivity.class)
                .putExtra("extra_show_requests", true)));
    }
}
