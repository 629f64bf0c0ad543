/*
 * Application entry point that sets up process-wide state before any screen runs: it calls GB.init
 * with the application, then stores a DatabaseHelper in the static DatabaseHelper.instance slot.
 */
package com.fenvilor;

import android.app.Application;

import com.gb.atnfas.GB;
import com.gb.atnfas.DatabaseHelper;

/** The application: hands its context to GB and opens the database. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GB.init(this);
        // ContactPicker, Conversation and MuteStore all read this static slot. It must therefore
        // be set here, before any of them queries the database.
        DatabaseHelper.instance = new DatabaseHelper(this);
    }
}
