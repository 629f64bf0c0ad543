/*
 * Plays a contact's status messages as a sequence of pages with a segmented progress bar, or the
 * user's own statuses when the jid argument is empty. onActivityCreated wires the views and starts
 * MessageLoadTask on the background executor. Its result comes back through onMessagesLoaded,
 * which fills messages and attaches the start page. The goToPosition override then begins playback
 * through showPage. Each message gets a ContentController from getOrCreatePage, kept in a
 * three-entry LRU cache that holds the current page and its two neighbours. At either end of the
 * list, showNext and showPrevious hand control to the host activity through PlaybackCallbacks,
 * while contact and message observers keep the header, highlights and list current.
 */
package com.fenvilor.statusplayback;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import base.util.ui.helpers.DeviceInfo;
import com.gb.atnfas.GB;
import com.fenvilor.MediaData;
import com.fenvilor.media.MediaManager;
import com.fenvilor.util.ArgumentUtils;
import com.fenvilor.util.BackgroundExecutor;
import com.fenvilor.util.ExecutorHolder;
import com.fenvilor.util.Log;
import com.fenvilor.util.OnSingleClickListener;
import com.fenvilor.util.ThumbnailLoader;
import com.fenvilor.ConnectivityWatcher;
import com.fenvilor.ContactManager;
import com.fenvilor.ContactObservers;
import com.fenvilor.IdentityManager;
import com.fenvilor.LocaleSettings;
import com.fenvilor.MeManager;
import com.fenvilor.MediaPlayerManager;
import com.fenvilor.MessageSender;
import com.fenvilor.MuteStore;
import com.fenvilor.ParcelableMessageKey;
import com.fenvilor.PresenceService;
import com.fenvilor.ReceiptSender;
import com.fenvilor.ReplyManager;
import com.fenvilor.RoundedDrawable;
import com.fenvilor.StatusConfirmMuteDialogFragment;
import com.fenvilor.StatusConfirmUnmuteDialogFragment;
import com.fenvilor.StatusManager;
import com.fenvilor.StatusReplyTracker;
import com.fenvilor.StatusRepository;
import com.fenvilor.TextBinder;
import com.fenvilor.ThreadPool;
import com.fenvilor.ViewInflater;
import com.fenvilor.data.ChatStore;
import com.fenvilor.data.ContactDisplayNames;
import com.fenvilor.data.ContactInfo;
import com.fenvilor.data.DataStore;
import com.fenvilor.data.MessageObserver;
import com.fenvilor.data.MessageObservers;
import com.fenvilor.data.StatusInfo;
import com.fenvilor.data.StatusMessageStore;
import com.fenvilor.data.StatusStore;
import com.fenvilor.location.LiveLocationManager;
import com.fenvilor.messaging.MessageHandler;
import com.fenvilor.protocol.Message;
import com.fenvilor.protocol.media.MediaMessage;
import com.fenvilor.protocol.media.StatusMediaMessage;
import com.fenvilor.statusplayback.content.BaseStatusPlaybackFragment;
import com.fenvilor.statusplayback.content.ContentController;
import com.fenvilor.statusplayback.content.IncomingContentController;
import com.fenvilor.statusplayback.content.OutgoingContentController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Fragment for one status owner. Messages, position and the page cache are only valid after the
 * load task has finished, and until then every navigation method returns early because messages is
 * null.
 */
public class StatusPlaybackFragment extends BaseStatusPlaybackFragment {
   /**
    * Created in onActivityCreated and released in onDestroy, so updateHeader and onDestroy assume
    * onActivityCreated has already run.
    */
   private com.fenvilor.contact.photos.AvatarBitmaps.Loader avatars;
   private TextView dateView;
   public View titleBar;
   private View titleProtectionView;
   /**
    * Kept so that onDestroy can cancel a load that is still running.
    */
   private StatusPlaybackFragment.MessageLoadTask loadTask;
   private View loadingView;
   /**
    * Applied to pages as they are created, and pushed to every cached page by setShowingDetails.
    */
   private boolean showingDetails;
   /**
    * Set to true whenever the popup menu is shown, and read by isInputLocked so that taps do not
    * move playback while the menu is open.
    */
   public boolean menuOpened;
   /**
    * Read from the arguments in onActivityCreated. Empty or null means the user's own statuses,
    * which switches updateHeader, updateProgressBars and the message observer to their own-status
    * paths.
    */
   public String jid;
   /**
    * Index of the first page to show. It is only replaced by an in-range value from
    * onMessagesLoaded, and goToPosition uses it when no page has been shown yet.
    */
   private int startIndex;
   /**
    * Null until MessageLoadTask delivers its result. It may be an empty list, and the
    * deleted-message observer removes entries from it in place.
    */
   public List<Message> messages;
   public StatusPlaybackProgressView progressBar;
   private ViewGroup container;
   /**
    * -1 means no page is showing. showPage ignores a request for the current position, so
    * goToPosition resets this to -1 before showing a page again.
    */
   public int position = -1;
   /**
    * Latest reply bounds from updateReplyBounds. They are given to every cached page, to each new
    * page, and used to pad the title bar and progress bar.
    */
   private final Rect contentInsets = new Rect();
   /**
    * Holds at most three controllers: the current page and the two neighbours that showPage
    * creates after it. entryRemoved releases a controller whenever it leaves the cache, whether by
    * eviction or by the trimToSize(-1) call in onDestroy. getOrCreatePage only puts keys that are
    * missing, so a replacement never releases a live page.
    */
   public final LruCache<Message.MessageKeyRef, ContentController> pageMap = new LruCache<Message.MessageKeyRef, ContentController>(3) {
      @Override
      protected final void entryRemoved(boolean evicted, Message.MessageKeyRef key, ContentController oldPage, ContentController newPage) {
         oldPage.release();
      }
   };
   private final com.fenvilor.core.Clock clock = com.fenvilor.core.Clock.getInstance();
   private final StatusManager statusManager = StatusManager.getInstance();
   private final MessageSender messageSender = MessageSender.getInstance();
   public final StatusRepository statusRepository = StatusRepository.getInstance();
   private final MeManager meManager = MeManager.getInstance();
   private final PresenceService presenceService = PresenceService.getInstance();
   private final BackgroundExecutor backgroundExecutor = ExecutorHolder.EXECUTOR;
   private final ReplyManager replyManager = ReplyManager.getInstance();
   private final com.fenvilor.fieldstats.FieldStatsQueryHelper fieldStatsQueryHelper = com.fenvilor.fieldstats.FieldStatsQueryHelper.getInstance();
   private final com.fenvilor.emoji.EmojiLoader emojiLoader = com.fenvilor.emoji.EmojiLoader.getInstance();
   private final ContactManager contactManager = ContactManager.getInstance();
   public final DataStore dataStore = DataStore.getInstance();
   public final ReceiptSender receiptSender = ReceiptSender.getInstance();
   private final IdentityManager identityManager = IdentityManager.getInstance();
   private final com.fenvilor.contact.photos.AvatarBitmaps avatarBitmaps = com.fenvilor.contact.photos.AvatarBitmaps.getInstance();
   private final LiveLocationManager liveLocationManager = LiveLocationManager.getInstance();
   final ChatStore chatStore = ChatStore.getInstance();
   private final com.fenvilor.core.ThumbnailCache thumbnailCache = com.fenvilor.core.ThumbnailCache.getInstance();
   private final com.fenvilor.contact.ContactNames contactNames = com.fenvilor.contact.ContactNames.getInstance();
   public final MessageHandler messageHandler = MessageHandler.getInstance();
   public final LocaleSettings localeSettings = LocaleSettings.getInstance();
   private final ThreadPool threadPool = ThreadPool.instance;
   private final MediaManager mediaManager = MediaManager.getInstance();
   private final ContactObservers contactObservers = ContactObservers.instance;
   public final MuteStore chatMuteStore = MuteStore.getInstance();
   private final ThumbnailLoader thumbnailLoader = ThumbnailLoader.getInstance();
   public final StatusMessageStore statusMessageStore = StatusMessageStore.getInstance();
   public final com.fenvilor.core.SystemServices systemServices = com.fenvilor.core.SystemServices.getInstance();
   private final MediaPlayerManager mediaPlayerManager = MediaPlayerManager.getInstance();
   private final StatusStore statusStore = StatusStore.getInstance();
   private final StatusPrefetcher statusPrefetcher;
   private final StatusReplyTracker statusReplyTracker;
   private final ConnectivityWatcher connectivityWatcher;
   /**
    * Handler from DatabaseThread.instance. SeenMarkerPage posts its NextStatusesPrefetch tasks
    * here.
    */
   public final Handler mainHandler;
   private final ContactObservers.Listener contactListener;
   private final MessageObservers messageObservers;
   private final MessageObserver messageObserver;

   public StatusPlaybackFragment() {
      StatusPrefetcher prefetcher;
      // lazily created shared instance, double-checked
      synchronized (StatusPrefetcher.class) {
         if (StatusPrefetcher.instance == null) {
            synchronized (StatusPrefetcher.class) {
               if (StatusPrefetcher.instance == null) {
                  StatusPrefetcher.instance = new StatusPrefetcher(ExecutorHolder.EXECUTOR, ThreadPool.instance, com.fenvilor.media.download.MediaDownloadQueue.getInstance());
               }
            }
         }
         prefetcher = StatusPrefetcher.instance;
      }
      this.statusPrefetcher = prefetcher;
      this.statusReplyTracker = StatusReplyTracker.getInstance();
      this.connectivityWatcher = ConnectivityWatcher.instance;
      this.mainHandler = com.fenvilor.data.DatabaseThread.instance.getHandler();
      // Refreshes the avatar and name when all contacts change, or when the changed jid equals
      // this fragment's jid. For the own-status view the jid is empty, so only onContactsChanged
      // applies.
      this.contactListener = new ContactObservers.Listener() {
         @Override
         public final void onContactsChanged() {
            StatusPlaybackFragment.updateHeader(StatusPlaybackFragment.this);
         }

         @Override
         protected final void onContactChanged(String changedJid) {
            if (changedJid.equals(StatusPlaybackFragment.this.jid)) {
               StatusPlaybackFragment.updateHeader(StatusPlaybackFragment.this);
            }
         }

         @Override
         public final void onContactUpdated(String changedJid) {
            if (changedJid.equals(StatusPlaybackFragment.this.jid)) {
               StatusPlaybackFragment.updateHeader(StatusPlaybackFragment.this);
            }
         }
      };
      this.messageObservers = MessageObservers.instance;
      // Only acts for the own-status view, and only for own messages whose remote jid is the
      // broadcast literal. It rebuilds the progress highlights from scratch, marking each media
      // message that is neither transferred nor in progress. Unlike updateProgressBars, it does
      // not apply the isSendingHandled check.
      this.messageObserver = new MessageObserver() {
         @Override
         public final void onMessageChanged(Message changed, int reason) {
            if (StatusPlaybackFragment.this.messages != null && TextUtils.isEmpty(StatusPlaybackFragment.this.jid) && changed != null && "status@broadcast".equals(changed.key.remoteJid) && changed.key.fromMe) {
               StatusPlaybackFragment.this.progressBar.clearHighlights();
               int index = 0;
               for (Message message : StatusPlaybackFragment.this.messages) {
                  MediaData data;
                  if (message instanceof MediaMessage) {
                     data = ((MediaMessage) message).mediaData;
                  } else {
                     data = null;
                  }

                  if (data != null && !data.transferred && !data.inProgress) {
                     StatusPlaybackFragment.this.progressBar.highlight(index);
                  }

                  // Refreshes the date text only when the changed message is the one shown at the
                  // current position.
                  if (index == StatusPlaybackFragment.this.position && message.key.equals(changed.key)) {
                     StatusPlaybackFragment.updateStatusTime(StatusPlaybackFragment.this, changed);
                  }
                  index++;
               }
            }
         }

         @Override
         public final void onMessagesDeleted(Collection<Message> deleted, Map<String, Integer> counts) {
            if (StatusPlaybackFragment.this.messages == null) {
               return;
            }
            int newPosition = StatusPlaybackFragment.this.position;
            int removed = 0;
            for (Message message : deleted) {
               if (message.key.fromMe && "status@broadcast".equals(message.key.remoteJid)) {
                  Message shown = StatusPlaybackFragment.findMessage(StatusPlaybackFragment.this, message.key);
                  if (shown != null) {
                     // Works as a flag: it is 1 once any listed message has been removed, and the
                     // update below is only posted in that case.
                     removed = 1;
                     int index = StatusPlaybackFragment.this.messages.indexOf(shown);
                     if (index >= 0) {
                        StatusPlaybackFragment.this.messages.remove(index);
                        // Compared against the already-decremented newPosition, because indexes
                        // shift with every removal. If the current message is itself removed,
                        // newPosition stays the same and points at the message that followed it,
                        // which is the list size when it was the last one.
                        if (index < newPosition) {
                           newPosition--;
                        }
                     }
                  }
               }
            }
            if (removed != 0) {
               StatusRepository statusRepository = StatusPlaybackFragment.this.statusRepository;
               // The deleted collection and the adjusted position are handed to
               // StatusesDeletedUpdate, which runs on the status repository's handler.
               StatusesDeletedUpdate deleteTask = new StatusesDeletedUpdate(StatusPlaybackFragment.this, deleted, newPosition);
               statusRepository.handler.post(deleteTask);
            }
         }
      };
   }

   public static void updateHeader(StatusPlaybackFragment fragment) {
      // For the own-status view, the contact comes from the current user, and checkNotNull
      // requires getMe to return a value. The method also needs the fragment's view to exist,
      // because findViewInRoot and TextBinder both read it.
      ContactInfo contact = ChatStore.getInstance().getContact(TextUtils.isEmpty(fragment.jid) ? ArgumentUtils.checkNotNull(fragment.meManager.getMe()).jid : fragment.jid);
      fragment.avatars.bind(contact, (ImageView) fragment.findViewInRoot(com.fenvilor.R.id.profile_picture), true);
      TextBinder nameBinder = new TextBinder(fragment.getView(), com.fenvilor.R.id.name);
      // The own view gets the my-status label. Otherwise the contact's display name is shown, and
      // the verified mark appears only for the special jid literal.
      if (TextUtils.isEmpty(fragment.jid)) {
         nameBinder.setMyStatus();
      } else {
         nameBinder.setText(fragment.contactNames.getDisplayName(contact), null);
         nameBinder.setVerified("0@s.whatsapp.net".equals(fragment.jid));
      }
   }

   /**
    * Linear search by key equality. Returns null when messages is not loaded yet or no entry
    * matches.
    */
   static Message findMessage(StatusPlaybackFragment fragment, Message.MessageKeyRef key) {
      if (fragment.messages != null) {
         for (Message message : fragment.messages) {
            if (message.key.equals(key)) {
               return message;
            }
         }
      }
      return null;
   }

   /**
    * With a message key, MessageLoadTask loads only that one message. show_details asks showPage
    * to open the details of the first page shown, and is consumed once.
    */
   public static StatusPlaybackFragment newInstanceForMessage(String jid, ParcelableMessageKey messageKey, boolean showDetails) {
      StatusPlaybackFragment fragment = new StatusPlaybackFragment();
      Bundle arguments = new Bundle();
      arguments.putString("jid", jid);
      arguments.putParcelable("message_key", messageKey);
      arguments.putBoolean("show_details", showDetails);
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * No message key is stored, so the load task fetches all of the jid's statuses. unseen_only
    * makes playback start at the first unseen one.
    */
   public static StatusPlaybackFragment newInstanceForUnseen(String jid, boolean unseenOnly) {
      StatusPlaybackFragment fragment = new StatusPlaybackFragment();
      Bundle arguments = new Bundle();
      arguments.putString("jid", jid);
      arguments.putBoolean("unseen_only", unseenOnly);
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * messages must be set before updateProgressBars runs, because it reads messages.size().
    * MessageLoadTask passes the index of the first unseen status (the size less its unseen count) as startIndex.
    */
   static void onMessagesLoaded(StatusPlaybackFragment fragment, List loaded, int startIndex) {
      // GB.setStatuses is given the list and jid before the fragment stores the list.
      GB.setStatuses(loaded, fragment.jid);
      Log.i("statusplaybackfragment/loaded " + loaded.size() + " messages for " + fragment.jid);
      fragment.messages = loaded;
      updateProgressBars(fragment);
      if (!loaded.isEmpty()) {
         // An out-of-range start index is ignored, and the previous startIndex is kept (0 on the
         // first load). For example, 5 loaded messages with 2 unseen start playback at index 3.
         if (startIndex < loaded.size()) {
            fragment.startIndex = startIndex;
         }
         // Uses the field rather than the parameter, so an out-of-range argument falls back to the
         // kept index. The page is only attached here; playback starts later, when showPage runs.
         ContentController page = fragment.getOrCreatePage((Message) loaded.get(fragment.startIndex));
         fragment.container.removeAllViews();
         fragment.container.addView(page.view);
      }
      fragment.loadingView.setVisibility(View.GONE);
      // The host activity must implement PlaybackCallbacks, or this cast throws. The callback is
      // skipped when the fragment is detached.
      StatusPlaybackFragment.PlaybackCallbacks callbacks = (StatusPlaybackFragment.PlaybackCallbacks) fragment.getActivity();
      if (callbacks != null) {
         callbacks.onLoaded(fragment.jid, loaded.size());
      }
   }

   /**
    * Moves forward inside the list. On the last message it asks the activity to advance to the
    * next status owner. For example, with 4 messages at position 3, the result of tryAdvance(jid,
    * true, direction) is returned. Returns false when nothing is loaded or there is no activity.
    */
   static boolean showNext(StatusPlaybackFragment fragment, int direction) {
      if (fragment.messages != null) {
         if (fragment.position < fragment.messages.size() - 1) {
            fragment.showPage(fragment.position + 1, direction);
            return true;
         }
         StatusPlaybackFragment.PlaybackCallbacks callbacks = (StatusPlaybackFragment.PlaybackCallbacks) fragment.getActivity();
         if (callbacks != null) {
            return callbacks.tryAdvance(fragment.jid, true, direction);
         }
      }
      return false;
   }

   /**
    * Pushes contentInsets to every cached page and the window root, then pads the title bar and
    * progress bar horizontally by the side insets. The null checks cover calls made before
    * onActivityCreated has assigned those views.
    */
   private void applyInsets() {
      for (ContentController page : this.pageMap.snapshot().values()) {
         page.setInsets(this.contentInsets);
      }

      Activity activity = this.getActivity();
      if (activity != null) {
         DeviceInfo.applyImmersiveInsets(activity.getWindow(), this.findViewInRoot(com.fenvilor.R.id.root_view));
      }

      if (this.titleBar != null) {
         this.titleBar.setPadding(this.contentInsets.left, this.titleBar.getPaddingTop(), this.contentInsets.right, this.titleBar.getPaddingBottom());
      }

      if (this.progressBar != null) {
         // keep the progress bar clear of rounded screen corners
         float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, DeviceInfo.getScreenCornerRadius(), this.requireContext().getResources().getDisplayMetrics());
         float padding = this.requireContext().getResources().getDimensionPixelSize(com.fenvilor.R.dimen.status_progress_padding);
         // For a corner of radius r and a bar set p pixels in from the top, r minus the square
         // root of 2pr - p² is how far the rounded edge reaches inward at that depth. For example,
         // r = 40 and p = 8 give r - sqrt(576) = 16, so the horizontal padding is 8 + 16 = 24.
         // When p is at least r, no extra inset is added.
         float cornerInset = padding < cornerRadius ? cornerRadius - (float) Math.sqrt(2.0F * padding * cornerRadius - padding * padding) : 0.0F;
         int horizontalPadding = this.requireContext().getResources().getDimensionPixelSize(com.fenvilor.R.dimen.status_progress_padding) + (int) Math.ceil(cornerInset);
         this.progressBar.setPadding(this.contentInsets.left + horizontalPadding, this.progressBar.getPaddingTop(), horizontalPadding + this.contentInsets.right, this.progressBar.getPaddingBottom());
      }
   }

   /**
    * Returns null when nothing is shown, when messages is unloaded or the position is out of
    * range, or when the controller is no longer cached. LruCache.get also marks the entry as most
    * recently used.
    */
   private ContentController currentPage() {
      if (this.position >= 0 && this.messages != null && this.position < this.messages.size()) {
         return this.pageMap.get(this.messages.get(this.position).key);
      }
      return null;
   }

   /**
    * Expects messages to be loaded. Highlights are computed only for the own-status view: media
    * that is neither transferred nor in progress, excluding StatusMediaMessage entries whose
    * sending isSendingHandled reports as handled.
    */
   public static void updateProgressBars(StatusPlaybackFragment fragment) {
      fragment.progressBar.setCount(fragment.messages.size());
      fragment.progressBar.clearHighlights();
      if (TextUtils.isEmpty(fragment.jid)) {
         int index = 0;
         for (Message message : fragment.messages) {
            MediaData data;
            if (message instanceof MediaMessage) {
               data = ((MediaMessage) message).mediaData;
            } else {
               data = null;
            }

            if (data != null && !data.transferred && !data.inProgress && (!(message instanceof StatusMediaMessage) || !com.fenvilor.protocol.MessageUtils.isSendingHandled((StatusMediaMessage) message))) {
               fragment.progressBar.highlight(index);
            }
            index++;
         }
      }
   }

   /**
    * Builds a controller only on a cache miss. The outgoing layout and controller are used for own
    * messages, and the incoming ones otherwise; only the outgoing controller also receives the
    * background executor and media manager. The put at the end may evict and release the least
    * recently used page.
    */
   private ContentController getOrCreatePage(Message message) {
      ContentController page = this.pageMap.get(message.key);
      if (page == null) {
         Context context = this.getContext();
         StatusManager statusManager = this.statusManager;
         MessageSender messageSender = this.messageSender;
         StatusRepository statusRepository = this.statusRepository;
         MeManager meManager = this.meManager;
         PresenceService presenceService = this.presenceService;
         BackgroundExecutor backgroundExecutor = this.backgroundExecutor;
         ReplyManager replyManager = this.replyManager;
         com.fenvilor.fieldstats.FieldStatsQueryHelper fieldStatsQueryHelper = this.fieldStatsQueryHelper;
         com.fenvilor.emoji.EmojiLoader emojiLoader = this.emojiLoader;
         ContactManager contactManager = this.contactManager;
         DataStore dataStore = this.dataStore;
         IdentityManager identityManager = this.identityManager;
         LiveLocationManager liveLocationManager = this.liveLocationManager;
         com.fenvilor.core.ThumbnailCache thumbnailCache = this.thumbnailCache;
         LocaleSettings localeSettings = this.localeSettings;
         ThreadPool threadPool = this.threadPool;
         MediaManager mediaManager = this.mediaManager;
         MessageObservers messageObservers = this.messageObservers;
         MuteStore chatMuteStore = this.chatMuteStore;
         ThumbnailLoader thumbnailLoader = this.thumbnailLoader;
         MediaPlayerManager mediaPlayerManager = this.mediaPlayerManager;
         StatusStore statusStore = this.statusStore;
         StatusPrefetcher statusPrefetcher = this.statusPrefetcher;
         StatusReplyTracker statusReplyTracker = this.statusReplyTracker;
         ConnectivityWatcher connectivityWatcher = this.connectivityWatcher;
         StatusPlaybackProgressView progressBar = this.progressBar;
         // Built with the fragment's current progressBar and titleBar, so both must already be
         // assigned, as they are in onActivityCreated.
         StatusPlaybackFragment.SeenMarkerPage seenMarkerPage = new StatusPlaybackFragment.SeenMarkerPage(message);
         View view = ViewInflater.inflate(localeSettings, LayoutInflater.from(context), message.key.fromMe ? com.fenvilor.R.layout.status_playback_page_outgoing : com.fenvilor.R.layout.status_playback_page_incoming, null, false);
         if (message.key.fromMe) {
            page = new OutgoingContentController(statusManager, messageSender, statusRepository, meManager, presenceService, backgroundExecutor, replyManager, fieldStatsQueryHelper, emojiLoader, contactManager, dataStore, identityManager, liveLocationManager, thumbnailCache, localeSettings, threadPool, mediaManager, messageObservers, chatMuteStore, thumbnailLoader, mediaPlayerManager, statusStore, statusPrefetcher, statusReplyTracker, connectivityWatcher, view, progressBar, message, seenMarkerPage);
         } else {
            page = new IncomingContentController(statusManager, messageSender, statusRepository, meManager, presenceService, replyManager, fieldStatsQueryHelper, emojiLoader, contactManager, dataStore, identityManager, liveLocationManager, thumbnailCache, localeSettings, threadPool, messageObservers, chatMuteStore, thumbnailLoader, mediaPlayerManager, statusStore, statusPrefetcher, statusReplyTracker, connectivityWatcher, view, progressBar, message, seenMarkerPage);
         }

         // Initialized before insets and details are applied to it, and before it enters the
         // cache.
         page.initialize();
         page.setInsets(this.contentInsets);
         if (this.showingDetails) {
            page.controls.setDetailsVisible(true);
         }

         this.pageMap.put(message.key, page);
      }

      return page;
   }

   /**
    * Mirror of showNext. At position 0 it asks the activity to move to the previous owner with
    * tryAdvance(jid, false, direction).
    */
   static boolean showPrevious(StatusPlaybackFragment fragment, int direction) {
      if (fragment.messages != null) {
         if (fragment.position > 0) {
            fragment.showPage(fragment.position - 1, direction);
            return true;
         }
         StatusPlaybackFragment.PlaybackCallbacks callbacks = (StatusPlaybackFragment.PlaybackCallbacks) fragment.getActivity();
         if (callbacks != null) {
            return callbacks.tryAdvance(fragment.jid, false, direction);
         }
      }
      return false;
   }

   /**
    * Throws through checkNotNull when the view does not exist, such as before onCreateView or
    * after the view is destroyed.
    */
   private View findViewInRoot(int id) {
      return ArgumentUtils.checkNotNull(this.getView()).findViewById(id);
   }

   /**
    * The special jid literal hides the date. Own messages whose status compares at or above 4 show
    * updateTime when it is positive, otherwise the timestamp, converted from server time. For
    * example, an updateTime of 0 falls back to the timestamp.
    */
   public static void updateStatusTime(StatusPlaybackFragment fragment, Message message) {
      if ("0@s.whatsapp.net".equals(fragment.jid)) {
         fragment.dateView.setVisibility(View.GONE);
      } else {
         fragment.dateView.setVisibility(View.VISIBLE);
         if (message.key.fromMe) {
            if (com.fenvilor.protocol.MessageStatus.compare(message.status, 4) >= 0) {
               long time = message.updateTime > 0L ? message.updateTime : message.timestamp;
               fragment.dateView.setText(DeviceInfo.formatStatusTime(fragment.localeSettings, fragment.clock.convertServerTime(time)));
            } else {
               // Below that status, a media message that is neither transferred nor in progress
               // shows the failed text. Every other case shows the in-progress text.
               MediaData data;
               if (message instanceof MediaMessage) {
                  data = ((MediaMessage) message).mediaData;
               } else {
                  data = null;
               }

               if (data != null && !data.transferred && !data.inProgress) {
                  fragment.dateView.setText(fragment.localeSettings.getString(com.fenvilor.R.string.sending_status_failed));
               } else {
                  fragment.dateView.setText(fragment.localeSettings.getString(com.fenvilor.R.string.sending_status_progress));
               }
            }
         } else {
            // Incoming statuses always show their own timestamp, converted from server time.
            fragment.dateView.setText(DeviceInfo.formatStatusTime(fragment.localeSettings, fragment.clock.convertServerTime(message.timestamp)));
         }
      }
   }

   @Override
   public final String getStatusId() {
      return this.jid;
   }

   @Override
   public final boolean isVideoPlaying() {
      ContentController page = this.currentPage();
      return page != null && page.isPlaying();
   }

   @Override
   public final void pausePlayback() {
      ContentController page = this.currentPage();
      if (page != null) {
         page.pause();
      }
   }

   @Override
   public final void resumePlayback() {
      ContentController page = this.currentPage();
      if (page != null) {
         page.resume();
      }
   }

   @Override
   public final void onPlaybackStarted() {
      ContentController page = this.currentPage();
      if (page != null) {
         page.startPlayback();
      }
   }

   @Override
   public final boolean isInputLocked() {
      ContentController page = this.currentPage();
      // Parsed as (page present and blocking input) OR menu open OR either mute confirmation
      // dialog present.
      return page != null && page.isBlockingInput() || this.menuOpened
            || this.getFragmentManager().findFragmentByTag(StatusConfirmUnmuteDialogFragment.class.getName()) != null
            || this.getFragmentManager().findFragmentByTag(StatusConfirmMuteDialogFragment.class.getName()) != null;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      return ViewInflater.inflate(this.localeSettings, inflater, com.fenvilor.R.layout.status_playback_fragment, group, false);
   }

   @Override
   public final void updateReplyBounds(Rect insets) {
      // Copies the values into the field's own Rect before they are applied.
      this.contentInsets.set(insets);
      this.applyInsets();
   }

   /**
    * Does nothing when the value is unchanged. Pages created later pick the value up in
    * getOrCreatePage.
    */
   public final void setShowingDetails(boolean showingDetails) {
      if (this.showingDetails != showingDetails) {
         this.showingDetails = showingDetails;
         for (ContentController page : this.pageMap.snapshot().values()) {
            page.controls.setDetailsVisible(showingDetails);
         }
      }
   }

   /**
    * newPosition must lie inside messages, because get throws otherwise. A request equal to the
    * current position is ignored, and an empty list only logs.
    */
   public final void showPage(int newPosition, int direction) {
      if (this.position != newPosition && this.messages != null) {
         if (this.messages.isEmpty()) {
            Log.i("statusplaybackfragment/setposition/no-messages");
         } else {
            this.position = newPosition;
            GB.statusPosition = newPosition;
            this.progressBar.setPosition(newPosition);
            // Clears the provider left by the previously shown page; each page supplies its own
            // later.
            this.progressBar.setProgressProvider(null);
            Message message = this.messages.get(newPosition);
            ContentController page = this.getOrCreatePage(message);
            // 0 and 4 are the View constants VISIBLE and INVISIBLE, so the view keeps its space
            // when hidden.
            this.titleProtectionView.setVisibility(page.controls.needsTitleProtection() ? 0 : 4);
            View pageView = page.view;
            // The container is only rebuilt when it does not already hold this page's view, for
            // example after onMessagesLoaded attached it.
            if (this.container.getChildCount() == 0 || this.container.getChildAt(0) != pageView) {
               this.container.removeAllViews();
               this.container.addView(pageView);
            }

            Log.i("statusplaybackfragment/view " + message.key + " " + message.participant + " " + message.status);
            // Every other cached controller is paused, so only the shown page plays.
            for (ContentController other : this.pageMap.snapshot().values()) {
               if (other != page) {
                  other.pause();
               }
            }

            updateStatusTime(this, message);
            page.play(direction);
            // Removed after its first use, so later page changes do not open details again.
            if (this.getArguments().getBoolean("show_details")) {
               this.getArguments().remove("show_details");
               page.showDetails();
            }

            // prepare the neighbouring pages
            if (newPosition < this.messages.size() - 1) {
               this.getOrCreatePage(this.messages.get(newPosition + 1));
            }

            if (newPosition > 0) {
               this.getOrCreatePage(this.messages.get(newPosition - 1));
            }
         }
      }
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The arguments must be set, as both factory methods do; a bare constructor call would fail
      // here.
      this.jid = this.getArguments().getString("jid");
      Log.i("statusplaybackfragment/activitycreated " + this.jid);
      this.progressBar = (StatusPlaybackProgressView) this.findViewInRoot(com.fenvilor.R.id.playback_progress);
      this.container = (ViewGroup) this.findViewInRoot(com.fenvilor.R.id.status_container);
      // volumeView is a base-class field and is assigned here.
      this.volumeView = (AudioVolumeView) this.findViewInRoot(com.fenvilor.R.id.volume);
      this.avatars = this.avatarBitmaps.createLoader(this.getContext());
      // Tapping the back arrow or the avatar finishes the hosting activity.
      OnSingleClickListener closeListener = new OnSingleClickListener() {
         @Override
         public final void onSingleClick(View view) {
            StatusPlaybackFragment.this.getActivity().finish();
         }
      };
      ImageView backView = (ImageView) this.findViewInRoot(com.fenvilor.R.id.back);
      backView.setImageDrawable(new RoundedDrawable(android.support.v4.content.ContextCompat.getDrawable(this.getContext(), com.fenvilor.R.drawable.ic_cam_back)));
      backView.setOnClickListener(closeListener);
      this.findViewInRoot(com.fenvilor.R.id.profile_picture).setOnClickListener(closeListener);
      this.dateView = (TextView) this.findViewInRoot(com.fenvilor.R.id.date);
      this.titleBar = this.findViewInRoot(com.fenvilor.R.id.title_bar);
      this.titleProtectionView = this.findViewInRoot(com.fenvilor.R.id.title_protection);
      // Runs before any page exists, so only the window, title bar and progress bar are padded
      // here.
      this.applyInsets();
      final View menuView = this.findViewInRoot(com.fenvilor.R.id.menu);
      // The menu is only offered for another person's statuses, and never for the special jid
      // literal.
      if (!TextUtils.isEmpty(this.jid) && !"0@s.whatsapp.net".equals(this.jid)) {
         menuView.setVisibility(View.VISIBLE);
         final PopupMenu popupMenu = new PopupMenu(this.getContext(), menuView, this.localeSettings.isRtl() ? Gravity.RIGHT : Gravity.LEFT, com.fenvilor.R.attr.actionOverflowMenuStyle, 0);
         menuView.setOnClickListener(new View.OnClickListener() {
            // Set to true around each dismiss-and-show pair in the layout listener, then restored
            // to its earlier value; onClick resets it to false.
            public boolean reshowing;
            public ViewTreeObserver treeObserver;
            final int[] currentLocation = new int[2];
            final int[] lastLocation = new int[2];
            // re-shows the popup when the anchor moves
            final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
               @Override
               public final void onGlobalLayout() {
                  menuView.getLocationOnScreen(currentLocation);
                  // Re-shows the popup only when the anchor's screen position has moved since the
                  // last recorded one, so ordinary layout passes do nothing.
                  if (lastLocation[0] != currentLocation[0] || lastLocation[1] != currentLocation[1]) {
                     lastLocation[0] = currentLocation[0];
                     lastLocation[1] = currentLocation[1];
                     boolean wasReshowing = reshowing;
                     reshowing = true;
                     popupMenu.dismiss();
                     popupMenu.show();
                     // Registers the listener if onClick has not done so already, keeping a single
                     // registration per click listener.
                     if (treeObserver == null) {
                        treeObserver = menuView.getViewTreeObserver();
                        treeObserver.addOnGlobalLayoutListener(layoutListener);
                     }
                     reshowing = wasReshowing;
                     StatusPlaybackFragment.this.menuOpened = true;
                  }
               }
            };

            @Override
            public final void onClick(View view) {
               // The tree observer is cached, so repeated clicks do not add the layout listener
               // more than once.
               if (this.treeObserver == null) {
                  this.treeObserver = menuView.getViewTreeObserver();
                  this.treeObserver.addOnGlobalLayoutListener(this.layoutListener);
               }

               // Records where the anchor is now, so the next layout pass does not re-show the
               // popup unless the anchor actually moves.
               menuView.getLocationOnScreen(this.currentLocation);
               this.lastLocation[0] = this.currentLocation[0];
               this.lastLocation[1] = this.currentLocation[1];
               this.reshowing = false;
               // Items are rebuilt on every click from the current mute state. A muted owner gets
               // only unmute; otherwise the menu holds mute plus an item titled by
               // GB.saveStatusTitle.
               popupMenu.getMenu().clear();
               if (StatusPlaybackFragment.this.chatMuteStore.isStatusMuted(StatusPlaybackFragment.this.jid)) {
                  popupMenu.getMenu().add(0, com.fenvilor.R.id.menuitem_conversations_unmute, 0, StatusPlaybackFragment.this.localeSettings.getString(com.fenvilor.R.string.unmute_status));
               } else {
                  popupMenu.getMenu().add(0, com.fenvilor.R.id.menuitem_conversations_mute, 0, StatusPlaybackFragment.this.localeSettings.getString(com.fenvilor.R.string.mute_status));
                  StatusPlaybackFragment fragment = StatusPlaybackFragment.this;
                  String statusJid = fragment.jid;
                  String title = GB.saveStatusTitle(fragment.localeSettings, statusJid);
                  popupMenu.getMenu().add(0, com.fenvilor.R.id.menuitem_status, 0, title);
               }

               popupMenu.setOnDismissListener(new MenuDismissListener(StatusPlaybackFragment.this));
               popupMenu.setOnMenuItemClickListener(new MenuItemListener(StatusPlaybackFragment.this));
               popupMenu.show();
               // Playback pauses while the menu is open, and isInputLocked reports locked because
               // of this flag.
               StatusPlaybackFragment.this.menuOpened = true;
               StatusPlaybackFragment.this.pausePlayback();
            }
         });
      } else {
         menuView.setVisibility(View.GONE);
      }

      updateHeader(this);
      this.loadingView = this.findViewInRoot(com.fenvilor.R.id.progress);
      this.loadingView.setVisibility(View.VISIBLE);
      // Passes the load parameters to MessageLoadTask; its onPostExecute calls onMessagesLoaded on
      // the main thread.
      boolean unseenOnly = this.getArguments().getBoolean("unseen_only");
      ParcelableMessageKey messageKey = (ParcelableMessageKey) this.getArguments().getParcelable("message_key");
      this.loadTask = new StatusPlaybackFragment.MessageLoadTask(this, messageKey, unseenOnly, this.jid);
      this.backgroundExecutor.execute(this.loadTask, new Void[0]);
      // These observers are unregistered in onDestroy().
      this.contactObservers.register(this.contactListener);
      this.messageObservers.register(this.messageObserver);
      if (!TextUtils.isEmpty(this.jid)) {
         ContactInfo contact = this.chatStore.getContact(this.jid);
         // The flag is cleared before the refresh is queued, so a repeated onActivityCreated does
         // not queue a second refresh.
         if (contact.needsSync) {
            contact.needsSync = false;
            this.backgroundExecutor.execute(new ContactRefresher(this, contact));
         }
      }
   }

   @Override
   public final void goToPosition(int direction) {
      if (this.messages != null) {
         int previousPosition = this.position;
         this.position = -1;
         GB.statusPosition = -1;
         this.showPage(previousPosition == -1 ? this.startIndex : previousPosition, direction);
      }
   }

   /**
    * Only the current page refreshes its layout; other cached pages keep theirs.
    */
   @Override
   public void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      Log.i("statusplaybackfragment/onConfigurationChanged");
      ContentController page = this.currentPage();
      if (page != null) {
         Log.i("statusplayback/onConfigurationChanged");
         page.controls.refreshLayout();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      Log.i("statusplaybackfragment/resume");
      ContentController page = this.currentPage();
      if (page != null) {
         Log.i("statusplayback/onREsume");
         if (page.resumable) {
            page.player.resume();
         }
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      Log.i("statusplaybackfragment/pause");
      ContentController page = this.currentPage();
      if (page != null) {
         page.onPause();
      }
   }

   @Override
   public final void onDestroy() {
      Log.i("statusplaybackfragment/destroy " + this.jid);
      super.onDestroy();
      this.contactObservers.unregister(this.contactListener);
      this.messageObservers.unregister(this.messageObserver);
      if (this.loadTask != null) {
         this.loadTask.cancel(true);
      }

      this.avatars.release();
      this.pageMap.trimToSize(-1);
   }

   /**
    * Playback callbacks for the page of one message. It stops at the end of that page, taps and
    * holds move between messages, and the host activity is used as the callback.
    */
   final class SeenMarkerPage extends BaseStatusPlaybackFragment.PlaybackPage {
      final Message message;

      SeenMarkerPage(Message message) {
         super(StatusPlaybackFragment.this.progressBar, StatusPlaybackFragment.this.titleBar);
         this.message = message;
      }

      @Override
      public final void onPlaybackStop() {
         int index = 0;
         for (Message seen : StatusPlaybackFragment.this.messages) {
            if (seen.order <= this.message.order && StatusPlaybackFragment.this.dataStore.markSeen(seen)) {
               boolean hideStatus = GB.getHideStatus(seen.participant);
               if (!hideStatus) {
                  Log.i("statusplaybackfragment/sending status rr for " + seen.key + " " + seen.participant + " " + seen.status);
                  StatusPlaybackFragment.this.receiptSender.sendReadReceipt(seen);
               }

               Log.i("statusplaybackfragment/mark seen " + seen.key + " " + seen.participant + " " + seen.status);
               // next is the following message, and afterNext is the one two ahead, clamped to the
               // last. For example, with 5 messages at index 3, both are index 4, and at index 4
               // both are null.
               int nextIndex = index + 1;
               int size = StatusPlaybackFragment.this.messages.size();
               Message afterNext = null;
               Message next = nextIndex < size ? StatusPlaybackFragment.this.messages.get(nextIndex) : null;
               if (nextIndex < StatusPlaybackFragment.this.messages.size()) {
                  afterNext = StatusPlaybackFragment.this.messages.get(Math.min(StatusPlaybackFragment.this.messages.size() - 1, index + 2));
               }

               // The prefetch for the following statuses runs on the fragment's handler.
               StatusPlaybackFragment.this.mainHandler.post(new NextStatusesPrefetch(this, seen, next, afterNext, hideStatus));
            }

            index++;
         }
      }

      @Override
      protected final boolean handleTap(int direction) {
         return StatusPlaybackFragment.showNext(StatusPlaybackFragment.this, direction);
      }

      @Override
      protected final String getLogName() {
         return this.message.key + " " + this.message.participant + " " + this.message.status;
      }

      @Override
      protected final boolean handleHold(int direction) {
         return StatusPlaybackFragment.showPrevious(StatusPlaybackFragment.this, direction);
      }

      @Override
      protected final StatusPlaybackFragment.PlaybackCallbacks getCallback() {
         return (StatusPlaybackFragment.PlaybackCallbacks) StatusPlaybackFragment.this.getActivity();
      }
   }

   /**
    * Loads the statuses off the main thread. The fragment is held only through a WeakReference, so
    * a fragment that has been collected is skipped when the result arrives.
    */
   static final class MessageLoadTask extends AsyncTask {
      /**
       * Written in doInBackground and read in onPostExecute. AsyncTask makes the background write
       * visible to the main thread.
       */
      private int unseenCount;
      private final DataStore dataStore = DataStore.getInstance();
      private final ContactDisplayNames displayNames = ContactDisplayNames.getInstance();
      private final StatusMessageStore messageStore = StatusMessageStore.getInstance();
      private final WeakReference<StatusPlaybackFragment> fragmentRef;
      private final ParcelableMessageKey messageKey;
      private final boolean unseenOnly;
      private final String jid;

      MessageLoadTask(StatusPlaybackFragment fragment, ParcelableMessageKey messageKey, boolean unseenOnly, String jid) {
         this.fragmentRef = new WeakReference<>(fragment);
         this.messageKey = messageKey;
         this.unseenOnly = unseenOnly;
         this.jid = jid;
      }

      @Override
      protected final Object doInBackground(Object[] params) {
         // Without a message key, all statuses of the jid are loaded. A missing StatusInfo yields
         // an empty list.
         if (this.messageKey == null) {
            StatusInfo statusInfo = this.dataStore.getStatusInfo(this.jid);
            if (statusInfo != null) {
               List<Message> list = this.messageStore.getMessages(this.jid);
               // unseenCount is only counted when unseenOnly is set; otherwise it stays 0, the
               // start index is out of range, and playback starts at the first message.
               if (this.unseenOnly) {
                  for (Message message : list) {
                     if (!statusInfo.isSeen(message)) {
                        ++this.unseenCount;
                     }
                  }
               }
               return list;
            }
            return Collections.emptyList();
         }

         // With a key, the list holds only that message, or is empty when the lookup returns null.
         Message message = this.displayNames.getMessage(this.messageKey.key);
         if (message != null) {
            List list = new ArrayList<>(1);
            list.add(message);
            return list;
         }
         return Collections.emptyList();
      }

      @Override
      protected final void onPostExecute(Object result) {
         List list = (List) result;
         StatusPlaybackFragment fragment = this.fragmentRef.get();
         if (fragment != null) {
            // The start index is the size less the unseen count; for example, 4 messages that are
            // all unseen start at 0.
            StatusPlaybackFragment.onMessagesLoaded(fragment, list, list.size() - this.unseenCount);
         }
      }
   }

   /**
    * Implemented by the host activity, which every getActivity cast in this fragment assumes.
    */
   public interface PlaybackCallbacks {
      void onProgress(float progress);

      void onMessageAdded(Message message);

      void onDataChanged(Object data);

      /**
       * Called once a load finishes, with the number of messages loaded, which may be 0.
       */
      void onLoaded(String jid, int count);

      /**
       * Called at either end of the list. forward is true from showNext and false from
       * showPrevious, and the result is returned as whether the move happened.
       */
      boolean tryAdvance(String jid, boolean forward, int direction);

      void onMessageRemoved(Message message);

      void onDataRemoved(Object data);

      boolean isReady();
   }
}
