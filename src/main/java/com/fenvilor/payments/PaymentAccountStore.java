/*
 * Reads the first row of pay_account into a PaymentAccount, through the one instance made at class
 * load.
 */
package com.fenvilor.payments;

import android.database.Cursor;

import com.gb.atnfas.DatabaseHelper;

/** Reads the user's payment account from the app's database. */
public class PaymentAccountStore {
    private static final PaymentAccountStore INSTANCE = new PaymentAccountStore();

    public static PaymentAccountStore getInstance() {
        return INSTANCE;
    }

    /** The account, or null while the user has none. */
    public PaymentAccount getAccount() {
        // With LIMIT 1 and no ORDER BY, the row used is whichever one the database returns first;
        // the query takes no bind arguments.
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT id FROM pay_account LIMIT 1", null)) {
            // An empty table gives null rather than an account with no id.
            return cursor.moveToFirst() ? new PaymentAccount(cursor.getString(0)) : null;
        }
    }
}
