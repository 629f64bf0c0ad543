/*
 * A page for a contact's status. It passes the view, progress bar, message and page to
 * MessageContentController, which fixes the length at 5000 ms. It also adds a reply button on top
 * of the shared binding. Taps, holds, pauses and the timer all run through ContentController, as
 * on every page.
 */
package com.fenvilor.statusplayback.content;

import android.content.Intent;
import android.view.View;

import com.fenvilor.ConnectivityWatcher;
import com.fenvilor.ContactManager;
import com.fenvilor.IdentityManager;
import com.fenvilor.LocaleSettings;
import com.fenvilor.MeManager;
import com.fenvilor.MediaPlayerManager;
import com.fenvilor.MessageSender;
import com.fenvilor.MuteStore;
import com.fenvilor.PresenceService;
import com.fenvilor.R;
import com.fenvilor.ReplyManager;
import com.fenvilor.StatusManager;
import com.fenvilor.StatusReplyTracker;
import com.fenvilor.StatusRepository;
import com.fenvilor.ThreadPool;
import com.fenvilor.core.ThumbnailCache;
import com.fenvilor.data.DataStore;
import com.fenvilor.data.MessageObservers;
import com.fenvilor.data.StatusStore;
import com.fenvilor.emoji.EmojiLoader;
import com.fenvilor.fieldstats.FieldStatsQueryHelper;
import com.fenvilor.location.LiveLocationManager;
import com.fenvilor.protocol.Message;
import com.fenvilor.statusplayback.StatusPlaybackProgressView;
import com.fenvilor.statusplayback.StatusPrefetcher;
import com.fenvilor.statusplayback.StatusReplyActivity;
import com.fenvilor.util.ThumbnailLoader;

/**
 * The page of a contact's status; its reply action opens StatusReplyActivity for the status. The services it is
 * handed serve parts this program does not have.
 */
public class IncomingContentController extends MessageContentController {
    public IncomingContentController(StatusManager statusManager, MessageSender messageSender, StatusRepository statusRepository,
            MeManager meManager, PresenceService presenceService, ReplyManager replyManager, FieldStatsQueryHelper fieldStatsQueryHelper,
            EmojiLoader emojiLoader, ContactManager contactManager, DataStore dataStore, IdentityManager identityManager,
            LiveLocationManager liveLocationManager, ThumbnailCache thumbnailCache, LocaleSettings localeSettings, ThreadPool threadPool,
            MessageObservers messageObservers, MuteStore muteStore, ThumbnailLoader thumbnailLoader, MediaPlayerManager mediaPlayerManager,
            StatusStore statusStore, StatusPrefetcher statusPrefetcher, StatusReplyTracker statusReplyTracker,
            ConnectivityWatcher connectivityWatcher, View view, StatusPlaybackProgressView progressBar, Message message,
            BaseStatusPlaybackFragment.PlaybackPage page) {
        super(view, progressBar, message, page);
    }

    @Override
    protected void bind() {
        // The shared binding runs first, filling in the text or picture, the date line and the
        // picture's title shade; the reply button then goes on top.
        super.bind();
        View reply = view.findViewById(R.id.reply);
        // Neither the ad page nor the user's own pages touch the reply view; this page makes it
        // visible.
        reply.setVisibility(View.VISIBLE);
        // A click starts StatusReplyActivity from the button's context with two extras: "jid", set
        // to the status's participant, and "key_id", set to its key id, the same extra name
        // StatusPlaybackActivity reads to play one status. The message comes from this
        // controller's final field, so the reply is always for the status this page shows.
        // Playback is not paused by this listener.
        reply.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), StatusReplyActivity.class)
                .putExtra("jid", message.participant).putExtra("key_id", message.key.id)));
    }
}
