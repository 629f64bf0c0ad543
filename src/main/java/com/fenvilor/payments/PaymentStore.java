/*
 * Lists payments or requests from pay_transactions, newest first. Each kind is a pair of type
 * values passed to one shared query. Each row becomes a PaymentTransaction, with its columns read
 * in constructor order.
 */
package com.fenvilor.payments;

import android.database.Cursor;

import com.fenvilor.data.payment.PaymentTransaction;
import com.gb.atnfas.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/** Reads payments and payment requests from the pay_transactions table, newest first. */
public class PaymentStore {
    /** Payments sent and received; limit -1 for all. */
    public List<PaymentTransaction> getTransactions(int limit) {
        return query(PaymentTransaction.TYPE_SENT, PaymentTransaction.TYPE_RECEIVED, limit);
    }

    /** Requests sent and received; limit -1 for all. */
    public List<PaymentTransaction> getRequests(int limit) {
        return query(PaymentTransaction.TYPE_REQUEST_SENT, PaymentTransaction.TYPE_REQUEST_RECEIVED, limit);
    }

    /**
     * type and otherType fill the IN clause's two placeholders; for example, getRequests passes 3
     * and 4.
     */
    private List<PaymentTransaction> query(int type, int otherType, int limit) {
        List<PaymentTransaction> transactions = new ArrayList<>();
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().query("pay_transactions",
                new String[]{"id", "type", "status", "peer_jid", "amount", "currency", "note", "timestamp"},
                "type IN (?, ?)", new String[]{String.valueOf(type), String.valueOf(otherType)},
                null, null, "timestamp DESC", limit < 0 ? null : String.valueOf(limit))) {
            while (cursor.moveToNext())
                transactions.add(new PaymentTransaction(cursor.getString(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getString(5), cursor.getString(6), cursor.getLong(7)));
        }
        return transactions;
    }
}
