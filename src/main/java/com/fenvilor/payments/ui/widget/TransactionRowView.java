/*
 * Lays out one history row in code as three stacked lines: the name with the date, the primary
 * text with the status, then the note. bind fills them from a transaction, taking the contact's
 * name and the texts from the history activity's helpers. The name, primary and note views are
 * search-highlight text views, and the date and status are plain text views.
 */
package com.fenvilor.payments.ui.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvilor.R;
import com.fenvilor.SearchHighlightTextView;
import com.fenvilor.data.payment.PaymentTransaction;
import com.fenvilor.payments.ui.TransactionHistoryActivity;

/** One payment in the history: the contact's name and the date, the amount's text and the status, the note. */
public class TransactionRowView extends LinearLayout {
    public final SearchHighlightTextView nameText;
    public final SearchHighlightTextView primaryText;
    public final SearchHighlightTextView secondaryText;
    public final TextView dateText;
    public final TextView statusText;

    public TransactionRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The padding is twelve density-independent pixels, so at density 2 the row gets 24 px at
        // the sides and 12 px above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        nameText = new SearchHighlightTextView(context);
        dateText = new TextView(context);
        addLine(nameText, dateText);
        primaryText = new SearchHighlightTextView(context);
        statusText = new TextView(context);
        addLine(primaryText, statusText);
        secondaryText = new SearchHighlightTextView(context);
        addView(secondaryText);
    }

    private void addLine(TextView start, TextView end) {
        LinearLayout line = new LinearLayout(getContext());
        // Width 0 with weight 1 lets the start text take all the width the end text leaves, so the
        // end text sits at the line's end at its own size.
        line.addView(start, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        line.addView(end);
        addView(line);
    }

    public void bind(PaymentTransaction transaction, TransactionHistoryActivity activity) {
        nameText.setText(activity.contactNames.getDisplayName(transaction));
        primaryText.setText(activity.paymentTextFormatter.formatPrimary(transaction));
        // A failed payment shows its primary text in the payments_failed color.
        if (transaction.status == PaymentTransaction.STATUS_FAILED)
            primaryText.setTextColor(getContext().getColor(R.color.payments_failed));
        // A null note leaves this line empty.
        secondaryText.setText(activity.paymentTextFormatter.formatSecondary(transaction));
        // The date shows both day and time, formatted for the device.
        dateText.setText(DateUtils.formatDateTime(getContext(), transaction.timestamp,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        statusText.setText(activity.paymentTextFormatter.formatStatus(transaction));
    }
}
