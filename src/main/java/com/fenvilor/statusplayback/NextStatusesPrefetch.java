/*
 * Logs the seen status's key, noting when the receipt is withheld. Then it asks the shared
 * StatusPrefetcher to prepare the next two statuses. StatusPrefetcher.instance is read without a
 * check, so it must be set before this runs.
 */
package com.fenvilor.statusplayback;

import com.fenvilor.protocol.Message;
import com.fenvilor.util.Log;

/** After a status is marked seen: the pictures of the next two statuses are prepared. */
final class NextStatusesPrefetch implements Runnable {
    private final Message seen;
    private final Message next;
    private final Message afterNext;
    private final boolean hideStatus;

    NextStatusesPrefetch(StatusPlaybackFragment.SeenMarkerPage page, Message seen, Message next, Message afterNext, boolean hideStatus) {
        this.seen = seen;
        this.next = next;
        this.afterNext = afterNext;
        this.hideStatus = hideStatus;
    }

    @Override
    public void run() {
        Log.i("statusplaybackfragment/seen " + seen.key + (hideStatus ? " receipt withheld" : ""));
        if (next != null)
            StatusPrefetcher.instance.prefetch(next);
        // Either message may be null and is then skipped; afterNext is also skipped when it is the
        // same object as next, so one status is not prefetched twice.
        if (afterNext != null && afterNext != next)
            StatusPrefetcher.instance.prefetch(afterNext);
    }
}
