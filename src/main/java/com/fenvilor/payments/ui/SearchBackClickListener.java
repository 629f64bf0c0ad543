/*
 * Holds the history screen and, when the search bar's back arrow is clicked, closes that screen's
 * search bar.
 */
package com.fenvilor.payments.ui;

import android.view.View;

/** The search bar's back arrow: closes the search, which shows the whole history again. */
final class SearchBackClickListener implements View.OnClickListener {
    private final TransactionHistoryActivity activity;

    SearchBackClickListener(TransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchBar.close(true);
    }
}
