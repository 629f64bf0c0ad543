/*
 * Clicks within 1000 ms of the last accepted one are dropped, and subclasses handle the rest in
 * onSingleClick.
 */
package com.fenvilor.util;

import android.os.SystemClock;
import android.view.View;

/** A click listener that takes one click of a quick double click. */
public abstract class OnSingleClickListener implements View.OnClickListener {
    /**
     * Starts at -1000 so the first click is always accepted: elapsedRealtime is never negative, so
     * now - lastClick is at least 1000.
     */
    private long lastClick = -1000;

    public abstract void onSingleClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= 1000) {
            lastClick = now;
            onSingleClick(view);
        }
    }
}
