/*
 * Shows one sponsored ad as a status playback page. onActivityCreated() reads the AdItem from the
 * arguments, finds the views, binds the sponsor's name and avatar, and places the view of a lazily
 * built AdContentController in the status container. Playback calls such as pause, resume, start
 * and goToPosition are delegated to that controller. Taps, holds and reports reach the host
 * activity as PlaybackCallbacks.tryAdvance() calls keyed by the ad id. Rectangles passed to
 * updateReplyBounds() are stored and pushed to the controller, window, title bar and progress bar.
 */
package com.fenvilor.statusplayback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvilor.util.Log;
import com.fenvilor.util.ArgumentUtils;
import com.fenvilor.R;
import com.fenvilor.StatusConfirmMuteDialogFragment;
import com.fenvilor.StatusConfirmUnmuteDialogFragment;
import com.fenvilor.RoundedDrawable;
import com.fenvilor.ContactManager;
import com.fenvilor.StatusReplyTracker;
import com.fenvilor.ViewInflater;
import com.fenvilor.TextBinder;
import com.fenvilor.LocaleSettings;
import com.fenvilor.data.DataStore;
import com.fenvilor.core.Clock;
import com.fenvilor.IdentityManager;
import com.fenvilor.StatusRepository;
import com.fenvilor.ads.AdItem;
import com.fenvilor.ads.AdPrefs;
import com.fenvilor.ads.AvatarProvider;
import com.fenvilor.contact.ContactCache;
import com.fenvilor.contact.photos.AvatarBitmaps;
import com.fenvilor.core.ThumbnailCache;
import com.fenvilor.statusplayback.content.AdContentController;
import com.fenvilor.statusplayback.content.BaseStatusPlaybackFragment;
import com.fenvilor.statusplayback.content.ContentController;
import com.fenvilor.StatusManager;
import base.util.ui.helpers.DeviceInfo;

public class StatusAdsPlaybackFragment extends BaseStatusPlaybackFragment {
    /**
     * Public so AdPlaybackCallback.onPlaybackStop() can take the time of its last-shown stamp from
     * it.
     */
    public final Clock clock = Clock.getInstance();
    private final StatusManager statusManager = StatusManager.getInstance();
    private final StatusRepository statusRepository = StatusRepository.getInstance();
    private final ContactManager contactManager = ContactManager.getInstance();
    private final DataStore dataStore = DataStore.getInstance();
    private final AvatarProvider avatarProvider = AvatarProvider.getInstance();
    private final IdentityManager identityManager = IdentityManager.getInstance();
    public final AdPrefs adPrefs = AdPrefs.getInstance();
    private final ContactCache contactCache = ContactCache.getInstance();
    private final ThumbnailCache thumbnailLoader = ThumbnailCache.getInstance();
    final LocaleSettings strings = LocaleSettings.getInstance();
    private final StatusReplyTracker statusReplyTracker = StatusReplyTracker.getInstance();

    /**
     * Null until onActivityCreated() reads it from the arguments; the checkNotNull calls on it
     * depend on that order.
     */
    AdItem ad;
    public View titleBar;
    public StatusPlaybackProgressView progressView;
    private ViewGroup statusContainer;
    private PopupWindow popupWindow;
    /**
     * Built on first use by getContent() and then kept for the fragment's lifetime.
     */
    private ContentController playbackContent;
    private View loadingView;

    private TextView dateView;
    private View titleProtection;

    /**
     * Last rectangle given to updateReplyBounds(), copied into one reused Rect; it stays empty
     * until the first call.
     */
    private final Rect insets = new Rect();

    /**
     * Starts from fallbackUrl and switches to appUrl only when the package is installed and
     * enabled. A missing package or a disabled app both yield an ACTION_VIEW intent for
     * fallbackUrl.
     */
    static Intent buildViewIntent(PackageManager packageManager, String packageName, String fallbackUrl, String appUrl) {
        Uri uri;
        uri = Uri.parse(fallbackUrl);
        try {
            if (packageManager.getApplicationInfo(packageName, 0).enabled) {
                uri = Uri.parse(appUrl);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new Intent("android.intent.action.VIEW", uri);
        }
        return new Intent("android.intent.action.VIEW", uri);
    }

    public static StatusAdsPlaybackFragment newInstance(AdItem ad) {
        StatusAdsPlaybackFragment fragment = new StatusAdsPlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ad", ad);
        // The ad travels in the arguments under "ad" and is read back in onActivityCreated().
        fragment.setArguments(bundle);
        return fragment;
    }

    private void applyInsets() {
        // Each target may still be null when insets arrive before onActivityCreated() has found the views. A
        // controller created later picks the insets up in getContent().
        if (playbackContent != null) {
            playbackContent.setInsets(insets);
        }
        Activity activity = getActivity();
        if (activity != null) {
            DeviceInfo.applyImmersiveInsets(activity.getWindow(), findView(R.id.root_view));
        }
        if (titleBar != null) {
            // Only horizontal padding follows the insets; the existing top and bottom padding is
            // kept.
            titleBar.setPadding(insets.left, titleBar.getPaddingTop(), insets.right, titleBar.getPaddingBottom());
        }
        if (progressView != null) {
            // The screen corner radius from DeviceInfo is in millimetres; it is converted to
            // pixels here.
            float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, DeviceInfo.getScreenCornerRadius(), requireContext().getResources().getDisplayMetrics());
            float inset = requireContext().getResources().getDimensionPixelSize(R.dimen.status_progress_padding);
            // Extra inset that keeps the progress bar inside a rounded display corner of that radius.
            if (inset < cornerRadius) {
                // Equals r - sqrt(r² - (r - p)²), the horizontal depth of the rounded corner at
                // distance p from the edge. For example, r = 40 and p = 8 give 40 - sqrt(640 - 64)
                // = 40 - 24 = 16. When p >= r, no extra inset is added.
                inset = cornerRadius - (float) Math.sqrt((2.0f * inset * cornerRadius - inset * inset));
            } else {
                inset = 0.0f;
            }
            // Continuing the example, padding is 8 + ceil(16) = 24 px per side before the insets
            // are added.
            int padding = requireContext().getResources().getDimensionPixelSize(R.dimen.status_progress_padding) + (int) Math.ceil(inset);
            progressView.setPadding(insets.left + padding, progressView.getPaddingTop(), padding + insets.right, progressView.getPaddingBottom());
        }
    }

    static final void finishActivity(Activity activity) { activity.finish(); }

    /**
     * Depends on getView(), so it only works between onCreateView() and view destruction.
     */
    private View findView(int id) {
        return ArgumentUtils.checkNotNull(getView()).findViewById(id);
    }

    @Override
    public final String getStatusId() {
        // The ad's id serves as the status id passed to the host in tryAdvance().
        return ArgumentUtils.checkNotNull(ad).id;
    }

    @Override
    public final boolean isVideoPlaying() {
        // This and the playback calls below all go through getContent(), which may build the
        // controller on first use.
        return getContent().isPlaying();
    }

    @Override
    public final void pausePlayback() {
        getContent().pause();
    }

    @Override
    public final void resumePlayback() {
        getContent().resume();
    }

    @Override
    public final void onPlaybackStarted() {
        getContent().startPlayback();
    }

    @Override
    public final boolean isInputLocked() {
        // Input is locked while the controller blocks it, or while the mute or unmute confirmation
        // dialog is present under its class-name tag. With no FragmentManager, only the controller
        // decides.
        return getContent().isBlockingInput() || getFragmentManager() != null && getFragmentManager().findFragmentByTag(StatusConfirmUnmuteDialogFragment.class.getName()) != null || getFragmentManager() != null && getFragmentManager().findFragmentByTag(StatusConfirmMuteDialogFragment.class.getName()) != null;
    }

    final ContentController getContent() {
        ArgumentUtils.checkNotNull(ad);
        // Built once and then reused. The controller and its AdPlaybackCallback take progressView
        // and titleBar when constructed, so the first call must come after onActivityCreated() assigns them.
        if (playbackContent == null) {
            // The page layout is inflated with no parent; onActivityCreated() and goToPosition()
            // later place it in statusContainer.
            ContentController adContentController = new AdContentController(statusManager, statusRepository, contactManager, dataStore, identityManager, thumbnailLoader, strings, statusReplyTracker, ViewInflater.inflate(strings, LayoutInflater.from(getContext()), R.layout.status_playback_page_incoming, null, false), progressView, ad, new AdPlaybackCallback(ad));
            adContentController.initialize();
            playbackContent = adContentController;
            // initialize() runs before the controller is stored, and insets are handed over right
            // after.
            adContentController.setInsets(insets);
        }
        return playbackContent;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the fragment framework adds it to the container.
        return ViewInflater.inflate(strings, layoutInflater, R.layout.status_playback_fragment, viewGroup, false);
    }

    @Override
    public final void updateReplyBounds(Rect rect) {
        insets.set(rect);
        // Re-pushes the new rectangle to every target that already exists.
        applyInsets();
    }

    /**
     * The reason only reaches the log; the host receives the fixed event code 5 through
     * notifyAdEvent().
     */
    final void reportAd(int reason) {
        ArgumentUtils.checkNotNull(ad);
        Log.i("stAdsPlaybackFragment/report ad " + ad + " reason: " + reason);
        notifyAdEvent(5);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Reads the Parcelable stored by newInstance().
        AdItem adItem = (AdItem) ArgumentUtils.checkNotNull(getArguments()).getParcelable("ad");
        ad = adItem;
        ArgumentUtils.checkNotNull(adItem);
        Log.i("stAdsPlaybackFragment/activitycreated " + ad);
        Activity activity = ArgumentUtils.checkNotNull(getActivity());
        progressView = (StatusPlaybackProgressView) findView(R.id.playback_progress);
        statusContainer = (ViewGroup) findView(R.id.status_container);
        volumeView = (AudioVolumeView) findView(R.id.volume);
        popupWindow = new PopupWindow(activity);
        BackClickListener backClickListener = new BackClickListener(activity);
        ImageView backView = (ImageView) findView(R.id.back);
        backView.setImageDrawable(new RoundedDrawable(android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_cam_back)));
        backView.setOnClickListener(backClickListener);
        ProfileClickListener profileClickListener = new ProfileClickListener(this, activity);
        findView(R.id.profile_picture).setOnClickListener(profileClickListener);
        dateView = (TextView) findView(R.id.date);
        titleBar = findView(R.id.title_bar);
        titleProtection = findView(R.id.title_protection);
        // Applied once the views exist, so insets that arrived before this point are not lost.
        applyInsets();
        ArgumentUtils.checkNotNull(ad);
        ImageView profilePicture = (ImageView) findView(R.id.profile_picture);
        profilePicture.setContentDescription(ad.sponsor.name);
        String sponsorId = ad.sponsor.id;
        Resources resources = ArgumentUtils.checkNotNull(getContext()).getResources();
        // A rounded default avatar for the ad, used as the placeholder passed to the avatar
        // loader.
        Bitmap bitmap = AvatarBitmaps.createRoundedAvatar(resources.getDimensionPixelSize(R.dimen.small_avatar_size), resources.getDimensionPixelSize(R.dimen.small_avatar_radius), avatarProvider.getDefaultAvatar(ad));
        profilePicture.setTag(sponsorId);
        (new AvatarBitmaps.AvatarLoader(contactCache)).load(profilePicture, bitmap, false);
        TextBinder textBinder = new TextBinder(getView(), R.id.name);
        textBinder.setText(ad.sponsor.name, null);
        textBinder.setVerified(false);
        loadingView = findView(R.id.progress);
        loadingView.setVisibility(View.VISIBLE);
        // A single ad is one progress segment.
        progressView.setCount(1);
        progressView.clearHighlights();
        statusContainer.removeAllViews();
        // getContent() builds the controller here at the latest, now that progressView and
        // titleBar have been assigned above.
        statusContainer.addView(getContent().view);
        loadingView.setVisibility(View.GONE);
        View menuView = findView(R.id.menu);
        menuView.setVisibility(View.VISIBLE);
        menuView.setOnClickListener(new MenuClickListener(this, activity));
    }

    public final boolean notifyAdEvent(int event) {
        // Assumes the host activity implements PlaybackCallbacks. A detached fragment gets null
        // and returns false without calling the host.
        StatusPlaybackFragment.PlaybackCallbacks callbacks = (StatusPlaybackFragment.PlaybackCallbacks) getActivity();
        if (callbacks != null) {
            // Passes true, where handleHold() passes false, for the same ad id.
            return callbacks.tryAdvance(getStatusId(), true, event);
        } else {
            return false;
        }
    }

    @Override
    public final void goToPosition(int direction) {
        ArgumentUtils.checkNotNull(ad);
        // Progress restarts at zero with no provider; the controller's play() runs afterwards.
        progressView.setPosition(0);
        progressView.setProgressProvider(null);
        ContentController content = getContent();
        int visibility;
        if (content.controls.needsTitleProtection()) {
            visibility = View.VISIBLE;
        } else {
            // INVISIBLE rather than GONE, so the protection view keeps its layout space.
            visibility = View.INVISIBLE;
        }
        titleProtection.setVisibility(visibility);
        View contentView = content.view;
        // The content view is re-added only when it is not already the container's first child.
        if (statusContainer.getChildCount() == 0 || statusContainer.getChildAt(0) != contentView) {
            statusContainer.removeAllViews();
            statusContainer.addView(contentView);
        }
        Log.i("stAdsPlaybackFragment/view " + ad);
        dateView.setVisibility(View.VISIBLE);
        // In place of a date, the date field shows the localized "sponsored" label.
        dateView.setText(strings.getString(R.string.sponsored));
        content.play(direction);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Log.i("stAdsPlaybackFragment/onConfigurationChanged");
        ContentController content = getContent();
        Log.i("statusplayback/onConfigurationChanged");
        // The controller's controls lay themselves out again for the new configuration.
        content.controls.refreshLayout();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("stAdsPlaybackFragment/resume");
        ContentController content = getContent();
        Log.i("statusplayback/onREsume");
        // The player resumes only when the controller marks itself resumable.
        if (content.resumable) {
            content.player.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.i("stAdsPlaybackFragment/pause");
        getContent().onPause();
    }

    /**
     * Page callbacks bound to one ad: taps and holds go to the host, and stopping playback stores
     * a timestamp.
     */
    final class AdPlaybackCallback extends BaseStatusPlaybackFragment.PlaybackPage {
        final AdItem ad;
        AdPlaybackCallback(AdItem adItem) {
            super(StatusAdsPlaybackFragment.this.progressView, StatusAdsPlaybackFragment.this.titleBar);
            ad = adItem;
        }

        // Records when an ad was last shown.
        @Override
        public final void onPlaybackStop() {
            Log.i("stAdsPlaybackFragment/mark seen " + ad);
            AdPrefs adPrefs = StatusAdsPlaybackFragment.this.adPrefs;
            long timestamp = StatusAdsPlaybackFragment.this.clock.currentTimeMillis();
            // apply() writes asynchronously; every stop overwrites the same key with the current
            // clock time.
            adPrefs.getPreferences().edit().putLong("ad_last_show_timestamp_ms", timestamp).apply();
        }

        @Override
        protected final boolean handleTap(int event) { return StatusAdsPlaybackFragment.this.notifyAdEvent(event); }

        @Override
        protected final String getLogName() { return ad.toString(); }

        @Override
        protected final boolean handleHold(int event) {
            StatusPlaybackFragment.PlaybackCallbacks callbacks = (StatusPlaybackFragment.PlaybackCallbacks) StatusAdsPlaybackFragment.this.getActivity();
            if (callbacks != null) {
                // Unlike notifyAdEvent(), this passes false as the second argument.
                return callbacks.tryAdvance(StatusAdsPlaybackFragment.this.getStatusId(), false, event);
            } else {
                return false;
            }
        }

        @Override
        protected final StatusPlaybackFragment.PlaybackCallbacks getCallback() { return (StatusPlaybackFragment.PlaybackCallbacks) StatusAdsPlaybackFragment.this.getActivity(); }
    }
}
