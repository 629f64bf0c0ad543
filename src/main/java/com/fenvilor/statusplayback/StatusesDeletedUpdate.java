/*
 * After the deletion, it redraws the progress segments and then sends one onMessageRemoved per
 * deleted status. The activity is cast unchecked, so it must implement PlaybackCallbacks; a
 * detached fragment gives null, and the callbacks are skipped.
 */
package com.fenvilor.statusplayback;

import com.fenvilor.protocol.Message;

import java.util.Collection;

/**
 * After statuses were deleted from the fragment's list: redraws the segments, tells the activity of each
 * deleted status, and shows the page at the new position (the last one when it is past the end).
 */
final class StatusesDeletedUpdate implements Runnable {
    private final StatusPlaybackFragment fragment;
    private final Collection<Message> deleted;
    private final int newPosition;

    StatusesDeletedUpdate(StatusPlaybackFragment fragment, Collection<Message> deleted, int newPosition) {
        this.fragment = fragment;
        this.deleted = deleted;
        this.newPosition = newPosition;
    }

    @Override
    public void run() {
        StatusPlaybackFragment.updateProgressBars(fragment);
        StatusPlaybackFragment.PlaybackCallbacks callbacks = (StatusPlaybackFragment.PlaybackCallbacks) fragment.getActivity();
        if (callbacks != null) {
            for (Message message : deleted)
                callbacks.onMessageRemoved(message);
        }
        // With no statuses left, nothing is shown, because the activity's onMessageRemoved, called
        // just above, has already moved on.
        if (!fragment.messages.isEmpty()) {
            // Clears position before showPage, so it does not carry the index from before the
            // deletion. Example: five statuses, two deleted and newPosition 4, leaves size 3, so
            // index 2 is shown.
            fragment.position = -1;
            fragment.showPage(Math.min(newPosition, fragment.messages.size() - 1), 0);
        }
    }
}
