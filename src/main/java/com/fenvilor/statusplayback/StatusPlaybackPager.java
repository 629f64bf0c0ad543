/*
 * Plays status pages in a ViewPager that tilts each page around its bottom centre in proportion to
 * its swipe offset on API 16 and above. Below that it uses a page margin from a dimension resource
 * instead. Both constructors install this transition. It does not intercept multi-finger moves,
 * and after a real resize it sets every child's rotation back to zero.
 */
package com.fenvilor.statusplayback;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class StatusPlaybackPager extends ViewPager {
    // Tilts pages around their bottom centre while swiping; older devices get a plain page margin instead.
    private void configurePageTransition(Context context) {
        if (Build.VERSION.SDK_INT >= 16) {
            this.setPageTransformer(true, (page, position) -> {
                page.setPivotX((float)page.getWidth() * 0.5f);
                page.setPivotY((float)page.getHeight());
                // Rotation is linear in position: a page at 0.5 is tilted 9.375 degrees, and one
                // fully off screen at ±1 is tilted ±18.75 degrees.
                page.setRotation(position * 18.75f);
            });
        } else {
            this.setPageMargin(context.getResources().getDimensionPixelSize(com.fenvilor.R.dimen.pager_margin));
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Multi-finger moves are left to the page content instead of starting a swipe.
        if (e.getPointerCount() > 1 && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Old sizes of zero mean the first layout, which is skipped, so rotation is only reset
        // when an already laid-out pager changes size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && (w != oldw || h != oldh) && (oldw != 0 || oldh != 0)) {
            for (int i = 0; i < this.getChildCount(); ++i) {
                this.getChildAt(i).setRotation(0.0f);
            }
        }
    }

    public StatusPlaybackPager(Context context) {
        super(context);
        this.configurePageTransition(context);
    }

    public StatusPlaybackPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.configurePageTransition(context);
    }
}
