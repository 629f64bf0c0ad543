/*
 * When the ad page's back arrow is clicked, hands the activity to
 * StatusAdsPlaybackFragment.finishActivity; that activity is all it keeps.
 */
package com.fenvilor.statusplayback;

import android.app.Activity;
import android.view.View;

/** The ad page's back arrow: closes the screen. */
final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatusAdsPlaybackFragment.finishActivity(activity);
    }
}
