/*
 * Shares one handler bound to the main looper, so work posted to it from any thread runs on the
 * main thread.
 */
package com.fenvilor;

import android.os.Handler;
import android.os.Looper;

/** The statuses shown on screen; its handler runs their updates on the main thread. */
public class StatusRepository {
    private static final StatusRepository INSTANCE = new StatusRepository();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static StatusRepository getInstance() {
        return INSTANCE;
    }
}
