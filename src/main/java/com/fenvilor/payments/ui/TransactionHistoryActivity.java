/*
 * Shows the user's payment history, or their payment requests when the show-requests flag is set,
 * as a list grouped under sticky day headers that search can filter. Each load runs a
 * LoadTransactionsTask on the shared background executor. The task reads the store, filters by the
 * current search terms and groups the results into day sections, then on the UI thread swaps both
 * the sections and the adapter items. The adapter serves rows from its item list and headers from
 * the activity's sections list, so the two are replaced together. Loads start on creation, on
 * every search-text change and on every payment change event, and each new load cancels the
 * previous one.
 */
package com.fenvilor.payments.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilor.util.ArgumentUtils;
import com.fenvilor.util.BackgroundExecutor;
import com.fenvilor.util.ExecutorHolder;
import com.fenvilor.util.SearchMatcher;
import com.fenvilor.BaseActivity;
import com.fenvilor.R;
import com.fenvilor.SearchBarController;
import com.fenvilor.StickyHeadersRecyclerView;
import com.fenvilor.data.ContactDisplayNames;
import com.fenvilor.data.payment.PaymentTransaction;
import com.fenvilor.payments.PaymentAccountStore;
import com.fenvilor.payments.PaymentsEventBus;
import com.fenvilor.payments.PaymentsManager;
import com.fenvilor.payments.PaymentsSyncer;
import com.fenvilor.payments.format.PaymentTextFormatter;
import com.fenvilor.payments.ui.widget.TransactionRowView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TransactionHistoryActivity extends BaseActivity implements Reloadable {
    public final PaymentTextFormatter paymentTextFormatter = PaymentTextFormatter.getInstance();
    public final PaymentsManager paymentsManager = PaymentsManager.getInstance();
    /**
     * Supplies the strings handed to every TransactionSection that the load task builds.
     */
    public final TransactionSectionizer sectionizer = new TransactionSectionizer(this.strings);
    public final ContactDisplayNames contactNames = ContactDisplayNames.getInstance();
    /**
     * Day sections read by the adapter's header callbacks; this list is only replaced in
     * onPostExecute, together with the adapter items, so headers and rows stay in step.
     */
    public final ArrayList<TransactionSectionizer.TransactionSection> sections = new ArrayList<>();
    private final BackgroundExecutor executor = ExecutorHolder.EXECUTOR;
    private final PaymentAccountStore accountStore = PaymentAccountStore.getInstance();
    private final PaymentsSyncer paymentsSyncer = PaymentsSyncer.getInstance();
    /**
     * Any payment change reloads the whole list, reapplying the current search terms and mode.
     */
    private final PaymentsEventBus.PaymentsListener paymentsListener = new PaymentsEventBus.PaymentsListener() {
        @Override
        public final void onPaymentChanged(PaymentTransaction paymentTransaction) {
            TransactionHistoryActivity.this.loadTransactions();
        }
    };
    private final PaymentsEventBus paymentsEventBus = PaymentsEventBus.INSTANCE;
    /**
     * Most recent load, kept so the next load or onDestroy can cancel it.
     */
    private LoadTransactionsTask loadTask;
    public TransactionAdapter adapter;
    SearchBarController searchBar;
    /**
     * Parsed search words; null rather than empty means no filter and no highlighting.
     */
    public ArrayList<String> searchTerms;
    /**
     * True lists payment requests instead of transactions; read from the launch intent and carried
     * across saved state.
     */
    public boolean showRequests = false;

    final class TransactionRowHolder extends RecyclerView.ViewHolder {
        public TransactionRowView rowView;

        TransactionRowHolder(View itemView) {
            super(itemView);
            rowView = (TransactionRowView) itemView;
        }
    }

    static final class SectionHeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        SectionHeaderHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.transaction_history_section);
        }
    }

    @SuppressLint("StaticFieldLeak")
    final class LoadTransactionsTask extends AsyncTask<Void, Void, List<PaymentTransaction>> {
        private final ArrayList<String> queryWords;
        private List<PaymentTransaction> results;
        private final ArrayList<TransactionSectionizer.TransactionSection> sections = new ArrayList<>();

        /**
         * The task keeps its own copy of the words it was started with, so later query changes do
         * not alter what it filters by.
         */
        public LoadTransactionsTask(ArrayList<String> searchTerms) {
            this.queryWords = searchTerms != null ? new ArrayList<>(searchTerms) : null;
        }

        @Override
        public final List<PaymentTransaction> doInBackground(Void[] voidArr) {
            List<PaymentTransaction> transactions;

            // The mode flag is read when the task runs, not when it is constructed.
            if (TransactionHistoryActivity.this.showRequests) {
                transactions = TransactionHistoryActivity.this.paymentsManager.store.getRequests(-1);
            } else {
                transactions = TransactionHistoryActivity.this.paymentsManager.store.getTransactions(-1);
            }
            // Each load builds its own section list, which replaces the shared one on the UI
            // thread with the results, so headers always describe the items shown.
            this.results = new ArrayList<>();
            // Without query words every transaction is kept.
            if (this.queryWords == null || this.queryWords.isEmpty()) {
                this.results.addAll(transactions);
            } else {
                // A transaction is kept on the first field that matches, checked in the order
                // contact name, primary text, secondary text, so the later formatters run only
                // when the earlier fields miss.
                for (PaymentTransaction transaction : transactions) {
                    String displayName = TransactionHistoryActivity.this.contactNames.getDisplayName(transaction);
                    if (SearchMatcher.matches(displayName, this.queryWords, TransactionHistoryActivity.this.strings)) {
                        this.results.add(transaction);
                    } else {
                        String formatPrimary = TransactionHistoryActivity.this.paymentTextFormatter.formatPrimary(transaction);
                        if (SearchMatcher.matches(formatPrimary, this.queryWords, TransactionHistoryActivity.this.strings)) {
                            this.results.add(transaction);
                        } else {
                            String formatSecondary = TransactionHistoryActivity.this.paymentTextFormatter.formatSecondary(transaction);
                            if (SearchMatcher.matches(formatSecondary, this.queryWords, TransactionHistoryActivity.this.strings)) {
                                this.results.add(transaction);
                            }
                        }
                    }
                    // A cancelled search falls back to the unfiltered list
                    if (isCancelled()) {
                        this.results.clear();
                        this.results.addAll(transactions);
                        break;
                    }
                }
            }
            // Groups consecutive results by calendar day: the current section is closed and added
            // when the next transaction's day section is not equal to it. Only adjacent runs
            // merge, so the list order decides the grouping. Example: days D1, D1, D2 give section
            // D1 with count 2 and section D2 with count 1.
            TransactionSectionizer.TransactionSection transactionSection = null;
            for (PaymentTransaction paymentTransaction : results) {
                TransactionSectionizer sectionizer = TransactionHistoryActivity.this.sectionizer;
                long timestamp = paymentTransaction.timestamp;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(timestamp));
                // The section holds the day of year and a calendar set to midnight of the
                // transaction's local date, derived from its timestamp in the default time zone.
                TransactionSectionizer.TransactionSection daySection = new TransactionSectionizer.TransactionSection(sectionizer.strings, calendar.get(Calendar.DAY_OF_YEAR),
                        new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
                if (transactionSection == null || !transactionSection.equals(daySection)) {
                    if (transactionSection != null) {
                        this.sections.add(transactionSection);
                    }
                    // Reset to 0 so the increment below counts the first transaction as 1.
                    daySection.count = 0;
                    transactionSection = daySection;
                }
                transactionSection.count++;
            }
            // The last open section is never closed inside the loop, so it is added here; with no
            // results nothing is added and the list stays empty.
            if (transactionSection != null) {
                this.sections.add(transactionSection);
            }
            return this.results;

        }

        @Override
        protected final void onPostExecute(List<PaymentTransaction> transactions) {
            // Runs on the UI thread; sections are replaced before notifyDataSetChanged so the
            // header callbacks see counts that match the new items.
            TransactionAdapter adapter = TransactionHistoryActivity.this.adapter;
            TransactionHistoryActivity.this.sections.clear();
            TransactionHistoryActivity.this.sections.addAll(this.sections);
            adapter.items = transactions;
            adapter.notifyDataSetChanged();
            // Hides the spinner shown in onCreate once results arrive.
            TransactionHistoryActivity.this.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when it has already finished this activity, which tells the caller to skip
     * its own back handling.
     */
    private boolean openPaymentSettingsIfRoot() {
        // The country's payment settings screen opens only when this activity is the root of its
        // task, so leaving lands on settings instead of ending the task.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, this.paymentsManager.getCountryConfig().getPaymentSettingByCountry());
            // On Lollipop and later the whole task is finished and removed before settings starts;
            // earlier versions start settings and return false, so the caller still finishes this
            // activity itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
                startActivity(intent);
                return true;
            }
            startActivity(intent);
        }
        return false;
    }

    @Override
    public final void loadTransactions() {
        // Cancels the in-flight load so its filtering loop can stop early.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadTransactionsTask(searchTerms);
        executor.execute(loadTask, new Void[0]);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar, then tries the settings redirect, and only then
        // falls back to the default behaviour.
        if (searchBar.isOpen()) {
            searchBar.close(true);
        } else if (!openPaymentSettingsIfRoot()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // draw the system bar backgrounds
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        super.onCreate(bundle);
        // The stored payment account is checked before any view is built.
        ArgumentUtils.checkNotNull(this.accountStore.getAccount());
        setContentView(R.layout.transaction_history);
        // Starts a payment sync in the background without waiting for it; the listener registered
        // next reloads the list on each payment change event.
        executor.execute(paymentsSyncer::syncPayments);
        paymentsEventBus.addListener(paymentsListener);
        adapter = new TransactionAdapter(this, new ArrayList<>());
        StickyHeadersRecyclerView stickyHeadersRecyclerView = (StickyHeadersRecyclerView) findViewById(R.id.transaction_list);
        stickyHeadersRecyclerView.setAdapter(adapter);
        ViewCompat.requestApplyInsets(stickyHeadersRecyclerView);
        View emptyView = findViewById(android.R.id.empty);
        ViewCompat.requestApplyInsets(emptyView);
        // The spinner stays visible until a load's onPostExecute hides it.
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        View searchHolder = findViewById(R.id.search_holder);
        searchBar = new SearchBarController(this, strings, searchHolder, toolbar, new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String str) {
                return false;
            }

            @Override
            public final boolean onQueryTextChange(String str) {
                // An empty parse becomes null, so the task takes its unfiltered path and rows skip
                // highlighting.
                TransactionHistoryActivity.this.searchTerms = SearchMatcher.parseTerms(str, TransactionHistoryActivity.this.strings);
                if (TransactionHistoryActivity.this.searchTerms.isEmpty()) {
                    TransactionHistoryActivity.this.searchTerms = null;
                }
                TransactionHistoryActivity.this.loadTransactions();
                return false;
            }

        });
        showRequests = getIntent().getBooleanExtra("extra_show_requests", false);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (showRequests) {
                // Quantity 2 selects the plural form of the requests title.
                actionBar.setTitle(strings.getQuantityString(R.plurals.payments_settings_payment_requests, 2));
            } else {
                actionBar.setTitle(strings.getString(R.string.payments_settings_payment_history));
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // First load, using the mode read above and no search terms.
        loadTransactions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.menuitem_search, 0, strings.getString(R.string.search)).setIcon(R.drawable.ic_action_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The running load is cancelled and the listener removed, so payment events no longer
        // start reloads for this destroyed activity.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        paymentsEventBus.removeListener(paymentsListener);
        loadTask = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menuitem_search) {
            onSearchRequested();
            return true;
        } else if (itemId == android.R.id.home) {
            // The activity is finished first; the settings redirect then applies only if it was
            // the task root, and its return value is not needed here.
            finish();
            openPaymentSettingsIfRoot();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the mode saved by onSaveInstanceState under the same key as the intent extra.
        showRequests = bundle.getBoolean("extra_show_requests");
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("extra_show_requests", showRequests);
    }

    @Override
    public boolean onSearchRequested() {
        searchBar.open();
        String hint = strings.getString(R.string.search_hint);
        if (searchBar.searchView != null) {
            searchBar.searchView.setQueryHint(hint);
        }
        ((ImageView) findViewById(R.id.search_back)).setOnClickListener(
                new SearchBackClickListener(this)
        );
        // Returning false reports that no system search was started.
        return false;
    }

    final class TransactionAdapter extends RecyclerView.Adapter implements StickyHeadersRecyclerView.HeaderAdapter {
        private final Context context;
        /**
         * Replaced wholesale by the load task with its result list, not copied as in the
         * constructor.
         */
        List<PaymentTransaction> items;

        TransactionAdapter(Context context, List<PaymentTransaction> list) {
            this.context = context;
            this.items = new ArrayList<>(list);
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            View headerView = TransactionHistoryActivity.this.getLayoutInflater().inflate(R.layout.transaction_history_section_row, viewGroup, false);
            headerView.setClickable(false);
            headerView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            return new SectionHeaderHolder(headerView);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TransactionRowHolder(new TransactionRowView(viewGroup.getContext()));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            TransactionRowHolder transactionRowHolder = (TransactionRowHolder) holder;
            TransactionRowView transactionRowView = transactionRowHolder.rowView;
            // Every text field is cleared and the title colour reset first, so nothing from a
            // recycled row's previous item remains unless bind sets it again.
            transactionRowView.primaryText.setText("");
            transactionRowView.primaryText.setTextColor(ContextCompat.getColor(transactionRowView.getContext(), R.color.list_item_title));
            transactionRowView.nameText.setText("");
            transactionRowView.secondaryText.setText("");
            transactionRowView.dateText.setText("");
            transactionRowView.statusText.setText("");
            // Guards the get below against an empty list.
            if (items.size() != 0) {
                PaymentTransaction paymentTransaction = ArgumentUtils.checkNotNull(this.items.get(i));
                transactionRowView.bind(paymentTransaction, TransactionHistoryActivity.this);
                // Only the first matching field is highlighted, in the same order the task
                // filtered by; when neither name nor primary text matches, the secondary text is
                // highlighted without a further check.
                if (TransactionHistoryActivity.this.searchTerms != null) {
                    String displayName = TransactionHistoryActivity.this.contactNames.getDisplayName(paymentTransaction);
                    String formatPrimary = TransactionHistoryActivity.this.paymentTextFormatter.formatPrimary(paymentTransaction);
                    if (SearchMatcher.matches(displayName, TransactionHistoryActivity.this.searchTerms, TransactionHistoryActivity.this.strings)) {
                        transactionRowView.nameText.highlightMatches(displayName, TransactionHistoryActivity.this.searchTerms);
                    } else if (SearchMatcher.matches(formatPrimary, TransactionHistoryActivity.this.searchTerms, TransactionHistoryActivity.this.strings)) {
                        transactionRowView.primaryText.highlightMatches(formatPrimary, TransactionHistoryActivity.this.searchTerms);
                    } else {
                        String formatSecondary = TransactionHistoryActivity.this.paymentTextFormatter.formatSecondary(paymentTransaction);
                        transactionRowView.secondaryText.highlightMatches(formatSecondary, TransactionHistoryActivity.this.searchTerms);
                    }
                }
            }

        }

        @Override
        public final int getHeaderItemCount(int i) {
            // Number of rows under header i, as counted by the load task.
            return TransactionHistoryActivity.this.sections.get(i).count;
        }

        @Override
        public final long getHeaderId(int i) {
            // Negated time of the section's day, so each day gets its own id and later days get
            // smaller ids.
            return -TransactionHistoryActivity.this.sections.get(i).getTimeInMillis();
        }

        @Override
        public final int getHeaderCount() {
            return TransactionHistoryActivity.this.sections.size();
        }

        @Override
        public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {
            SectionHeaderHolder sectionHeaderHolder = (SectionHeaderHolder) holder;
            sectionHeaderHolder.headerText.setText(TransactionHistoryActivity.this.sections.get(i).toString());

        }
    }
}
