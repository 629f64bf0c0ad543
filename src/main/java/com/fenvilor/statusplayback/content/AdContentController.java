/*
 * A ContentController for the ad page. bind hides the picture, puts the sponsor's name in the text
 * view and puts the localized sponsored label in the details view. The base class's timer then
 * plays it like any status page. Of the services it is handed, only localeSettings is kept.
 */
package com.fenvilor.statusplayback.content;

import android.view.View;
import android.widget.TextView;

import com.fenvilor.ContactManager;
import com.fenvilor.IdentityManager;
import com.fenvilor.LocaleSettings;
import com.fenvilor.R;
import com.fenvilor.StatusManager;
import com.fenvilor.StatusReplyTracker;
import com.fenvilor.StatusRepository;
import com.fenvilor.ads.AdItem;
import com.fenvilor.core.ThumbnailCache;
import com.fenvilor.data.DataStore;
import com.fenvilor.statusplayback.StatusPlaybackProgressView;

/** The page of an ad: its sponsor's name as a text page, marked sponsored; it plays 5 seconds. */
public class AdContentController extends ContentController {
    /**
     * bind reads ad.sponsor.name, so the ad and its sponsor must be non-null.
     */
    private final AdItem ad;
    private final LocaleSettings localeSettings;

    public AdContentController(StatusManager statusManager, StatusRepository statusRepository, ContactManager contactManager,
            DataStore dataStore, IdentityManager identityManager, ThumbnailCache thumbnailCache, LocaleSettings localeSettings,
            StatusReplyTracker statusReplyTracker, View view, StatusPlaybackProgressView progressBar, AdItem ad,
            BaseStatusPlaybackFragment.PlaybackPage page) {
        // The Player's length in milliseconds, the same as a status page's, so the ad's segment
        // fills at the same pace.
        super(view, progressBar, page, 5000);
        this.ad = ad;
        this.localeSettings = localeSettings;
    }

    @Override
    protected void bind() {
        // Only the image's visibility changes; the text and details views keep whatever visibility
        // the layout gives them.
        view.findViewById(R.id.image).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.text)).setText(ad.sponsor.name);
        ((TextView) view.findViewById(R.id.details)).setText(localeSettings.getString(R.string.sponsored));
    }
}
