/*
 * Builds a fresh popup with one report item on each click and pauses playback before it shows.
 * Picking the item reports the ad with REASON_MENU. Closing the popup resumes playback unless the
 * activity is finishing or the fragment's input is locked.
 */
package com.fenvilor.statusplayback;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.fenvilor.R;

/** The ad page's menu: playback holds while it is open (and goes on after, unless the screen closes); "Report" reports the ad, which moves on. */
final class MenuClickListener implements View.OnClickListener {
    /** The reason reportAd is given: the user reported the ad from its menu. */
    static final int REASON_MENU = 1;
    private final StatusAdsPlaybackFragment fragment;
    private final Activity activity;

    MenuClickListener(StatusAdsPlaybackFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(activity, view);
        menu.getMenu().add(0, R.id.menuitem_report_ad, 0, fragment.strings.getString(R.string.report_ad));
        // The menu holds one item, so any item click is the report.
        menu.setOnMenuItemClickListener(item -> {
            fragment.reportAd(REASON_MENU);
            return true;
        });
        menu.setOnDismissListener(popup -> {
            // Without the finishing check, playback would restart on a screen that is closing.
            if (!activity.isFinishing() && !fragment.isInputLocked())
                fragment.resumePlayback();
        });
        // Pausing comes before show, so the ad does not advance while the menu is up.
        fragment.pausePlayback();
        menu.show();
    }
}
