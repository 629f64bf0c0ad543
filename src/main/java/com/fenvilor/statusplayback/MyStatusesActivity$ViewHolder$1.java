/*
 * One-shot pre-draw listener: on the next frame it unregisters itself from the holder's statusView
 * and calls setChecked(flag, true) on that view.
 */
package com.fenvilor.statusplayback;

import android.view.ViewTreeObserver;

final class MyStatusesActivity$ViewHolder$1 implements ViewTreeObserver.OnPreDrawListener {
    final MyStatusesActivity.ViewHolder owner;
    final boolean flag;

    MyStatusesActivity$ViewHolder$1(MyStatusesActivity.ViewHolder holder, boolean flag) {
        owner = holder;
        this.flag = flag;
    }

    @Override
    public final boolean onPreDraw() {
        owner.statusView.getViewTreeObserver().removeOnPreDrawListener(this);
        owner.statusView.setChecked(flag, true);
        // Returning false cancels this frame's draw, so the view is next drawn in its new checked
        // state.
        return false;
    }
}
