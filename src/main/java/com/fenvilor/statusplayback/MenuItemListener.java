/*
 * Handles clicks on a status page's popup menu. Mute and unmute each build a confirmation dialog
 * from the page's jid and the fragment, pause the page's playback, show the dialog and run the
 * fragment manager's pending transactions. The status item only calls GB.saveStatus with the
 * fragment's activity, and any other item returns false.
 */
package com.fenvilor.statusplayback;

import android.app.DialogFragment;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenvilor.R;
import com.fenvilor.StatusConfirmMuteDialogFragment;
import com.fenvilor.StatusConfirmUnmuteDialogFragment;
import com.gb.atnfas.GB;

/** The status menu's items: mute and unmute ask first (playback holds meanwhile); GB's item saves the status. */
final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final StatusPlaybackFragment fragment;

    MenuItemListener(StatusPlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DialogFragment dialog;
        if (item.getItemId() == R.id.menuitem_conversations_mute) {
            dialog = StatusConfirmMuteDialogFragment.newInstance(fragment.jid, fragment);
        } else if (item.getItemId() == R.id.menuitem_conversations_unmute) {
            dialog = StatusConfirmUnmuteDialogFragment.newInstance(fragment.jid, fragment);
        } else if (item.getItemId() == R.id.menuitem_status) {
            GB.saveStatus(fragment.getActivity());
            return true;
        } else {
            return false;
        }
        // Reached only for mute and unmute, because the other branches have returned.
        fragment.pausePlayback();
        // The dialog's class name serves as its fragment tag.
        dialog.show(fragment.getFragmentManager(), dialog.getClass().getName());
        // Runs the show transaction now, so the dialog is added before the click returns rather
        // than on a later pass of the main loop.
        fragment.getFragmentManager().executePendingTransactions();
        return true;
    }
}
