/*
 * Hosts the status playback pager. onCreate reads the intent and picks the first ad, then installs
 * an adapter that adds and removes page fragments itself with commitNow. The field current holds
 * the page made last by instantiateItem. tryAdvance, onLoaded and onMessageRemoved act only for
 * that page. Window insets are handed to current so its reply area can be laid out around the
 * system bars.
 */
package com.fenvilor.statusplayback;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.fenvilor.ParcelableMessageKey;
import com.fenvilor.R;
import com.fenvilor.ads.AdItem;
import com.fenvilor.protocol.Message;
import com.fenvilor.statusplayback.content.BaseStatusPlaybackFragment;

import java.util.List;

import adservice.AdService;

/**
 * Plays the statuses of the contacts in "jids" (the empty jid is the user's own), one StatusPlaybackFragment
 * page per contact, each from its first unseen status; with "key_id", the first page plays only that status.
 * When the ad service has an ad, one StatusAdsPlaybackFragment page shows it after the contacts' pages.
 */
public class StatusPlaybackActivity extends Activity implements StatusPlaybackFragment.PlaybackCallbacks {
    /**
     * Contact jids from the intent, in page order, one page each.
     */
    private String[] jids;
    private StatusPlaybackPager pager;
    /**
     * The fragment the adapter made last; requests whose jid differs from its status id are
     * ignored.
     */
    private BaseStatusPlaybackFragment current;
    /**
     * The ad page's item, or null when the ad service has none, in which case no ad page exists.
     */
    private AdItem ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_playback);
        jids = getIntent().getStringArrayExtra("jids");
        String keyId = getIntent().getStringExtra("key_id");
        List<AdItem> ads = AdService.getInstance().getAds();
        ad = ads.isEmpty() ? null : ads.get(0);
        pager = findViewById(R.id.pager);
        // Builds a Rect from the system window insets and gives it to current only once its view
        // exists, then returns the insets unconsumed.
        pager.setOnApplyWindowInsetsListener((view, windowInsets) -> {
            Rect insets = new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            if (current != null && current.getView() != null)
                current.updateReplyBounds(insets);
            return windowInsets;
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Position jids.length is the ad page. Position 0 with a key_id plays that single
                // status, keyed under "status@broadcast" with true as the second argument for the
                // user's own empty jid. Every other position plays from the contact's first unseen
                // status. Example: with three jids and an ad, positions 0 to 2 are contacts and 3
                // is the ad.
                current = position == jids.length ? StatusAdsPlaybackFragment.newInstance(ad)
                        : position == 0 && keyId != null
                        ? StatusPlaybackFragment.newInstanceForMessage(jids[0], new ParcelableMessageKey(
                                new Message.MessageKeyRef("status@broadcast", jids[0].isEmpty(), keyId)), false)
                        : StatusPlaybackFragment.newInstanceForUnseen(jids[position], true);
                // commitNow adds the fragment at once, so it is attached before the insets request
                // that follows.
                getFragmentManager().beginTransaction().add(container.getId(), current).commitNow();
                pager.requestApplyInsets();
                // The ad page starts here; contact pages wait for onLoaded to start them.
                if (position == jids.length)
                    current.goToPosition(0);
                return current;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                // Removed at once, so the fragment is gone before the adapter makes another page.
                getFragmentManager().beginTransaction().remove((Fragment) page).commitNow();
            }
        });
    }

    /** A page per contact, and one for the ad when there is one. */
    private int pageCount() {
        return jids.length + (ad == null ? 0 : 1);
    }

    /** Moves to the next or previous page; past the last one the screen closes. */
    @Override
    public boolean tryAdvance(String jid, boolean forward, int direction) {
        // Only the current page may move the pager; a request from a stale page returns false and
        // nothing moves.
        if (current == null || !jid.equals(current.getStatusId()))
            return false;
        // Example: with two jids and an ad, pageCount is 3. Going forward from page 2 gives 3 and
        // closes the screen. Going back from page 0 gives -1 and returns false.
        int next = pager.getCurrentItem() + (forward ? 1 : -1);
        if (next >= pageCount()) {
            finish();
            return true;
        }
        if (next < 0)
            return false;
        pager.setCurrentItem(next);
        return true;
    }

    /** The page's statuses are loaded: it starts playing, or, with none, the next contact's page shows. */
    @Override
    public void onLoaded(String jid, int count) {
        if (current != null && jid.equals(current.getStatusId())) {
            // A contact with no statuses is skipped; when it is the last page, the screen closes.
            if (count == 0)
                tryAdvance(jid, true, 0);
            else
                current.goToPosition(0);
        }
    }

    /** A status was deleted; when the page has none left, the next contact's page shows. */
    @Override
    public void onMessageRemoved(Message message) {
        StatusPlaybackFragment page = (StatusPlaybackFragment) current;
        // Moves on only when the list exists and is empty; by then StatusesDeletedUpdate has
        // already drawn the segments.
        if (page != null && page.messages != null && page.messages.isEmpty())
            tryAdvance(page.jid, true, 0);
    }

    /** Pages take no input once the screen closes. */
    @Override
    public boolean isReady() {
        return isFinishing();
    }

    /**
     * Progress, added messages and data changes need no handling on this screen; the empty bodies
     * only meet the interface.
     */
    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onMessageAdded(Message message) {
    }

    @Override
    public void onDataChanged(Object data) {
    }

    @Override
    public void onDataRemoved(Object data) {
    }
}
