package com.fenvilor;

import android.app.Application;

import com.gb.atnfas.GB;
import com.gb.atnfas.c;

/** The application: hands its context to GB and opens the database. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GB.init(this);
        c.b = new c(this);
    }
}
