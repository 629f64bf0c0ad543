/*
 * Closes the activity it was built with through StatusAdsPlaybackFragment.finishActivity,
 * whichever view was clicked.
 */
package com.fenvilor.statusplayback;

import android.app.Activity;
import android.view.View;

/** The sponsor's picture on the ad page: like a contact's picture on a status page, it closes the screen. */
final class ProfileClickListener implements View.OnClickListener {
    private final Activity activity;

    ProfileClickListener(StatusAdsPlaybackFragment fragment, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatusAdsPlaybackFragment.finishActivity(activity);
    }
}
