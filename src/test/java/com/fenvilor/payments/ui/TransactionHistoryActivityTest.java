/*
 * Checks the payment history screen against rows inserted into wa_contacts, pay_transactions and
 * pay_account. It covers grouping into day sections with the newest first, the requests-only mode,
 * reloading after a PaymentsEventBus change, search filtering with highlighted matches, and back
 * and home leading to PaymentSettingsActivity. setUp seeds the same six transactions before every
 * test. start adds the account and waits for the progress bar to hide, since loading completes on
 * later main-looper turns. lines flattens the visible list into strings so a whole screen can be
 * compared at once.
 */
package com.fenvilor.payments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilor.R;
import com.fenvilor.SearchHighlightTextView;
import com.fenvilor.payments.PaymentsEventBus;
import com.fenvilor.payments.ui.widget.TransactionRowView;
import com.gb.atnfas.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = DatabaseHelper.instance.getWritableDatabase();
        // Only two peers get names, so the 333 peer's row shows "+333".
        db.execSQL("INSERT INTO wa_contacts VALUES ('111@s.whatsapp.net', 'Alice Brown'), ('222@s.whatsapp.net', 'Bob Stone')");
        // three today, two yesterday, one request
        pay("t1", 1, "111", 1250, "Dinner", 0, 3);
        pay("t2", 2, "222", 500, "Taxi back", 0, 2);
        pay("t3", 1, "222", 900, null, 0, 1);
        pay("t4", 2, "111", 2000, "Books", -1, 6);
        pay("t5", 1, "333", 100, null, -1, 5);
        pay("r1", 3, "111", 700, "Lunch", 0, 4);
    }

    /**
     * Sets the hour on today and then shifts by dayOffset days, so rows within one day sort by
     * hour. Amounts are in cents (1250 shows as $12.50). The assertions show type 1 as Paid, 2 as
     * Received and 3 as Requested.
     */
    private void pay(String id, int type, String peer, long amount, String note, int dayOffset, int hour) {
        Calendar when = Calendar.getInstance();
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.add(Calendar.DAY_OF_YEAR, dayOffset);
        db.execSQL("INSERT INTO pay_transactions VALUES (?, ?, 1, ?, ?, 'USD', ?, ?)",
                new Object[]{id, type, peer + "@s.whatsapp.net", amount, note, when.getTimeInMillis()});
    }

    private TransactionHistoryActivity start(boolean requests) {
        // The account row is added here rather than in setUp, so refusesToOpenWithoutAnAccount
        // sees an empty pay_account.
        db.execSQL("INSERT INTO pay_account VALUES ('me@bank')");
        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class,
                new Intent().putExtra("extra_show_requests", requests)).setup().get();
        await(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Each of up to 500 rounds idles, then checks, then sleeps 10 ms; it throws instead of
     * returning, so a load that never finishes fails the test.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The list's lines: "# header" for headers, "name|primary|secondary" for rows. */
    private static List<String> lines(TransactionHistoryActivity activity) {
        ViewGroup list = activity.findViewById(R.id.transaction_list);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TransactionRowView) {
                TransactionRowView row = (TransactionRowView) child;
                lines.add(row.nameText.getText() + "|" + row.primaryText.getText() + "|" + row.secondaryText.getText());
            } else
                lines.add("# " + ((TextView) child.findViewById(R.id.transaction_history_section)).getText());
        }
        return lines;
    }

    @Test
    public void listsPaymentsByDayNewestFirstAndReloadsOnChange() throws InterruptedException {
        TransactionHistoryActivity activity = start(false);
        assertEquals("Payment history", activity.getActionBar().getTitle());
        // Today lists t1, t2 and t3 by falling hour, yesterday lists t4 and then t5, and the
        // request r1 is left out; with no note, the secondary text is empty.
        assertEquals(List.of("# Today", "Alice Brown|Paid $12.50|Dinner", "Bob Stone|Received $5.00|Taxi back",
                "Bob Stone|Paid $9.00|", "# Yesterday", "Alice Brown|Received $20.00|Books", "+333|Paid $1.00|"), lines(activity));
        // getHeaderItemCount gives the number of rows under each section index.
        assertEquals(3, activity.adapter.getHeaderItemCount(0));
        assertEquals(2, activity.adapter.getHeaderItemCount(1));

        // At 4 h today, t6 becomes the newest row.
        pay("t6", 2, "222", 300, null, 0, 4);
        PaymentsEventBus.INSTANCE.notifyPaymentChanged(null);
        // the day headers change with the rows, on the UI thread
        for (int i = 0; i < 20; i++, Thread.sleep(10))
            assertEquals(3, activity.adapter.getHeaderItemCount(0));
        // The list grows from seven lines to eight, and t6 comes right under the Today header.
        await(() -> lines(activity).size() == 8);
        assertEquals("Bob Stone|Received $3.00|", lines(activity).get(1));
    }

    @Test
    public void requestsExtraShowsOnlyRequestsAndHomeOpensPaymentSettings() {
        TransactionHistoryActivity activity = start(true);
        assertEquals("Payment requests", activity.getActionBar().getTitle());
        // In requests mode only r1 is listed, still under its day header.
        assertEquals(List.of("# Today", "Alice Brown|Requested $7.00|Lunch"), lines(activity));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(PaymentSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesToOpenWithoutAnAccount() {
        // With no extras and no pay_account row, setup fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(TransactionHistoryActivity.class).setup());
    }

    @Test
    public void searchFiltersByNameThenPrimaryTextAndBackClosesIt() {
        TransactionHistoryActivity activity = start(false);
        shadowOf(activity).clickMenuItem(R.id.menuitem_search);
        assertTrue(activity.searchBar.isOpen());

        // "ali" begins only the first contact's name, so just that contact's two rows stay, each
        // under its own day.
        activity.searchBar.searchView.setQuery("ali", false);
        await(() -> lines(activity).size() == 4);
        assertEquals(List.of("# Today", "Alice Brown|Paid $12.50|Dinner", "# Yesterday", "Alice Brown|Received $20.00|Books"), lines(activity));
        // The highlight covers exactly the matched prefix of the name, characters 0 to 3.
        assertHighlighted(((TransactionRowView) ((ViewGroup) activity.findViewById(R.id.transaction_list)).getChildAt(1)).nameText, 0, 3);

        // "paid" matches no name, so rows match on their primary text, and the highlight moves
        // there.
        activity.searchBar.searchView.setQuery("paid", false);
        await(() -> lines(activity).size() == 5);
        assertEquals(List.of("# Today", "Alice Brown|Paid $12.50|Dinner", "Bob Stone|Paid $9.00|", "# Yesterday", "+333|Paid $1.00|"), lines(activity));
        assertHighlighted(((TransactionRowView) ((ViewGroup) activity.findViewById(R.id.transaction_list)).getChildAt(1)).primaryText, 0, 4);

        // The first back closes the search and brings back all seven lines; the second back
        // behaves like home.
        activity.onBackPressed();
        assertFalse(activity.searchBar.isOpen());
        await(() -> lines(activity).size() == 7);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(PaymentSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Exactly one BackgroundColorSpan may exist, with exactly these bounds.
     */
    private static void assertHighlighted(SearchHighlightTextView view, int start, int end) {
        Spanned text = (Spanned) view.getText();
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
    }
}
