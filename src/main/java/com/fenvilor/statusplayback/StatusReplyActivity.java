/*
 * A full-screen reply screen that keeps its reply container just above the bottom of the visible
 * window frame, for example as the soft keyboard shrinks that frame. A global layout listener
 * repositions the container at once and again after the system long animation time. Any pending
 * rerun is replaced, so at most one delayed call is queued, and onDestroy removes both the
 * listener and that runnable. Starting and stopping a status are recorded in the shared reply
 * tracker as events 1 and 2.
 */
package com.fenvilor.statusplayback;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import base.util.ui.helpers.DeviceInfo;
import com.fenvilor.MessageReplyActivity;
import com.fenvilor.StatusReplyTracker;

public class StatusReplyActivity extends MessageReplyActivity {
    private final Rect visibleFrame = new Rect();
    /**
     * The delayed second adjustment posted by the layout listener; it is kept in a field so the
     * same instance can be removed.
     */
    public final Runnable adjustReplyRunnable = () -> StatusReplyActivity.adjustReplyPosition(this);
    private final StatusReplyTracker replyTracker;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    // Moves the reply container so that it sits right above the bottom of the visible window area.
    public static void adjustReplyPosition(StatusReplyActivity statusReplyActivity) {
        statusReplyActivity.rootLayout.getWindowVisibleDisplayFrame(statusReplyActivity.visibleFrame);
        int[] location = new int[2];
        statusReplyActivity.rootLayout.getLocationOnScreen(location);
        // Converts from screen coordinates to the root layout's by subtracting its on-screen top:
        // frame bottom 1800, container 200 tall, bottom offset 50 and root at 0 give a top of
        // 1550.
        int top = statusReplyActivity.visibleFrame.bottom - statusReplyActivity.replyContainer.getMeasuredHeight() - statusReplyActivity.getBottomOffset() - location[1];
        if (DeviceInfo.needsStatusBarOffset()) {
            int identifier = statusReplyActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource does not exist, so the status bar height
            // is only subtracted when it is found.
            if (identifier > 0) {
                top -= statusReplyActivity.getResources().getDimensionPixelSize(identifier);
            }
        }
        // Offsets by the difference from the current top, so repeated calls land on the same place
        // instead of adding up.
        ViewCompat.offsetTopAndBottom(statusReplyActivity.replyContainer, top - statusReplyActivity.replyContainer.getTop());
    }

    @Override
    protected final void onStatusStart() {
        this.replyTracker.recordEvent(this.statusMessage, 1);
    }

    @Override
    protected final void onStatusStop() {
        this.replyTracker.recordEvent(this.statusMessage, 2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Full screen, with translucent status and navigation bars where supported.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These window flags are set before super.onCreate, so the window is configured before the
        // parent activity builds its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(bundle);
        // The parent may leave rootLayout null; then no listener is attached, and onDestroy checks
        // for null as well.
        if (this.rootLayout == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        this.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.rootLayout != null) {
            this.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
            this.rootLayout.removeCallbacks(this.adjustReplyRunnable);
        }
    }

    public StatusReplyActivity() {
        this.replyTracker = StatusReplyTracker.getInstance();
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public final void onGlobalLayout() {
                StatusReplyActivity.adjustReplyPosition(StatusReplyActivity.this);
                // Removing before posting collapses a burst of layout passes into a single delayed
                // adjustment.
                StatusReplyActivity.this.rootLayout.removeCallbacks(StatusReplyActivity.this.adjustReplyRunnable);
                StatusReplyActivity.this.rootLayout.postDelayed(StatusReplyActivity.this.adjustReplyRunnable, StatusReplyActivity.this.getResources().getInteger(android.R.integer.config_longAnimTime));
            }
        };
    }

}
