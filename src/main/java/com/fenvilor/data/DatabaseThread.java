/*
 * Starts one background thread with a looper on first use, and hands out a handler that runs
 * posted work on that thread. The method is synchronized, so concurrent first calls still start
 * only one thread.
 */
package com.fenvilor.data;

import android.os.Handler;
import android.os.HandlerThread;

/** The thread that does the database's follow-up work. */
public class DatabaseThread {
    public static final DatabaseThread instance = new DatabaseThread();
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("database");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
