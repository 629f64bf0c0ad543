/*
 * Runs when the status menu closes: it first clears the fragment's menuOpened flag, then resumes
 * playback only while input is not locked.
 */
package com.fenvilor.statusplayback;

import android.widget.PopupMenu;

/** The status menu closed: playback goes on unless a confirmation dialog holds it. */
final class MenuDismissListener implements PopupMenu.OnDismissListener {
    private final StatusPlaybackFragment fragment;

    MenuDismissListener(StatusPlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // The flag is cleared even when playback stays held, so it never reports an open menu
        // after the menu has closed.
        fragment.menuOpened = false;
        if (!fragment.isInputLocked())
            fragment.resumePlayback();
    }
}
