package com.fenvilor.statusplayback;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.fenvilor.ParcelableMessageKey;
import com.fenvilor.R;
import com.fenvilor.protocol.Message;

/**
 * Plays the statuses of the contacts in "jids" (the empty jid is the user's own), one StatusPlaybackFragment
 * page per contact, each from its first unseen status; with "key_id", the first page plays only that status.
 */
public class StatusPlaybackActivity extends Activity implements StatusPlaybackFragment.PlaybackCallbacks {
    private String[] jids;
    private StatusPlaybackPager pager;
    private StatusPlaybackFragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_playback);
        jids = getIntent().getStringArrayExtra("jids");
        String keyId = getIntent().getStringExtra("key_id");
        pager = findViewById(R.id.pager);
        pager.setOnApplyWindowInsetsListener((view, windowInsets) -> {
            Rect insets = new Rect(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            if (current != null && current.S != null)
                current.updateReplyBounds(insets);
            return windowInsets;
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return jids.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                current = position == 0 && keyId != null
                        ? StatusPlaybackFragment.newInstanceForMessage(jids[0], new ParcelableMessageKey(
                                new Message.MessageKeyRef("status@broadcast", jids[0].isEmpty(), keyId)), false)
                        : StatusPlaybackFragment.newInstanceForUnseen(jids[position], true);
                getFragmentManager().beginTransaction().add(container.getId(), current).commitNow();
                pager.requestApplyInsets();
                return current;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                getFragmentManager().beginTransaction().remove((Fragment) page).commitNow();
            }
        });
    }

    /** Moves to the next or previous contact; past the last one the screen closes. */
    @Override
    public boolean tryAdvance(String jid, boolean forward, int direction) {
        if (current == null || !jid.equals(current.getStatusId()))
            return false;
        int next = pager.getCurrentItem() + (forward ? 1 : -1);
        if (next >= jids.length) {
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
            if (count == 0)
                tryAdvance(jid, true, 0);
            else
                current.goToPosition(0);
        }
    }

    /** A status was deleted; when the page has none left, the next contact's page shows. */
    @Override
    public void onMessageRemoved(Message message) {
        if (current != null && current.messages != null && current.messages.isEmpty())
            tryAdvance(current.jid, true, 0);
    }

    /** Pages take no input once the screen closes. */
    @Override
    public boolean isReady() {
        return isFinishing();
    }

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
