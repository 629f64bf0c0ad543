/*
 * Lets a screen be told to load its payments again; loadTransactions takes no arguments.
 */
package com.fenvilor.payments.ui;

/** A screen whose list is loaded again when its data or its query changes. */
public interface Reloadable {
    void loadTransactions();
}
