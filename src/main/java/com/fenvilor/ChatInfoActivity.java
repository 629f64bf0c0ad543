/*
 * Base activity for a chat's info screen; concrete screens supply the chat id through getJid. It
 * fills the header picture and takes the header and status bar colors either from a palette of the
 * profile photo or from fixed resources, shows a starred count, and builds the media card from
 * media messages whose thumbnails load lazily and fade in once. A background task counts items for
 * the media card; it is cancelled when the screen finishes, pauses while finishing, or is
 * destroyed. onCreate sets up window transitions before the super call, and a nested dialog
 * explains the chat's encryption.
 */
package com.fenvilor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.text.format.Formatter;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.util.common.CommonUtils;
import com.fenvilor.util.ArgumentUtils;
import com.fenvilor.util.BackgroundExecutor;
import com.fenvilor.util.ExecutorHolder;
import com.fenvilor.util.MediaThumbnails;
import com.fenvilor.util.ThumbnailLoader;
import com.fenvilor.conversationrow.MessageUtils;
import com.fenvilor.data.ChatStore;
import com.fenvilor.data.ContactInfo;
import com.fenvilor.data.MessageStore;
import com.fenvilor.emoji.EmojiLoader;
import com.fenvilor.protocol.Message;
import com.fenvilor.protocol.media.AudioMessage;
import com.fenvilor.protocol.media.MediaMessage;
import com.fenvilor.transition.SharedElementTransition;
import com.fenvilor.transition.StringResolver;
import com.fenvilor.transition.TransitionListener;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class ChatInfoActivity extends ThemedActivity {
    /**
     * At most one count task is held; startMediaTask cancels the old one before replacing it.
     */
    private MediaCountTask mediaCountTask;
    /**
     * Header color last applied by applyPalette or setPictureAndColor.
     */
    protected int currentColor;
    protected final BackgroundExecutor threadPool = ExecutorHolder.EXECUTOR;
    protected final LocaleSettings localeSettings = LocaleSettings.getInstance();
    protected final StringResolver stringResolver = StringResolver.getInstance();
    protected final ThumbnailLoader thumbnailLoader = ThumbnailLoader.getInstance();
    /**
     * Keys of messages whose thumbnails have already faded in; the set belongs to the activity, so
     * a thumbnail that is rebound later shows without animating again.
     */
    public final HashSet<Message.MessageKeyRef> animatedItems = new HashSet<>();
    /**
     * True only between the start and end of the shared-element enter transition, and only when
     * that transition was requested.
     */
    public boolean isTransitioning;
    /**
     * Status bar color last set; below Lollipop it is never assigned, because both color paths
     * skip it there.
     */
    protected int statusBarColor;

    /**
     * A zero count hides both the row and its separator; otherwise the count is formatted with the
     * default locale's grouping, e.g. 1234 shows as 1,234 in an English locale.
     */
    protected final void setStarredCount(long count) {
        View starredLayout = findViewById(R.id.starred_messages_layout);
        View starredSeparator = findViewById(R.id.starred_messages_separator);
        if (count == 0) {
            starredLayout.setVisibility(View.GONE);
            starredSeparator.setVisibility(View.GONE);
            return;
        }
        starredLayout.setVisibility(View.VISIBLE);
        starredSeparator.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.starred_messages_count)).setText(NumberFormat.getInstance().format(count));
    }

    /**
     * The loading spinner is hidden in every case; with a null bitmap the picture and colors stay
     * as they were, otherwise the image is set at once while the palette is still being computed.
     */
    public final void setProfilePhoto(Bitmap bitmap) {
        ChatInfoLayout chatInfoLayout = (ChatInfoLayout) findViewById(R.id.content);
        chatInfoLayout.findViewById(R.id.photo_progress).setVisibility(View.GONE);
        ImageView imageView = (ImageView) chatInfoLayout.findViewById(R.id.picture);
        if (bitmap != null) {
            Palette.Builder paletteBuilder = new Palette.Builder(bitmap);
            BitmapLoadCallback callback = new BitmapLoadCallback(this, chatInfoLayout);
            // Generates the palette in the background and hands it to the callback
            paletteBuilder.generate(callback);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Uses the vibrant swatch when the palette has one and falls back to the primary colors
     * otherwise; in both cases the header color and, on Lollipop and later, the status bar color
     * are stored in fields.
     */
    public final void applyPalette(ChatInfoLayout chatInfoLayout, Palette palette) {
        int color;
        Palette.Swatch swatch = palette.getSwatchForTarget(Target.VIBRANT);
        if (swatch != null) {
            int rgb = swatch.getRgb();
            chatInfoLayout.setColor(rgb);
            this.currentColor = rgb;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                float[] hsl = swatch.getHsl();
                // Darkens the swatch's lightness to 80% for the status bar, e.g. 0.5 becomes 0.4,
                // keeping hue and saturation.
                hsl[2] = (hsl[2] * 8.0f) / 10.0f;
                this.statusBarColor = CommonUtils.hslToColor(hsl);
                getWindow().setStatusBarColor(this.statusBarColor);
            }
            color = rgb;
        } else {
            chatInfoLayout.setColor(ContextCompat.getColor(this, R.color.primary));
            this.currentColor = ContextCompat.getColor(this, R.color.primary);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.statusBarColor = ContextCompat.getColor(this, R.color.primary_dark);
                getWindow().setStatusBarColor(this.statusBarColor);
            }
            // A zero color makes both shades fade to fully transparent black when there is no
            // swatch.
            color = 0;
        }
        // The shades fade from translucent black to the fully transparent palette color
        int transparentColor = color & 16777215;
        // Masking with 16777215 clears the alpha byte and keeps the RGB bits, e.g. 0xFF3366CC
        // becomes 0x003366CC, so each gradient ends in the swatch hue at zero opacity.
        ViewCompat.setBackground(findViewById(R.id.bottom_shade), new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{1711276032, transparentColor}));
        ViewCompat.setBackground(findViewById(R.id.top_shade), new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{855638016, transparentColor}));
    }

    /**
     * Hides the card for a null or empty list; otherwise it builds one card item per message, with
     * a corner mark, a label, the caption, a click handler and a deferred thumbnail loader.
     */
    protected void setMediaItems(ArrayList<MediaMessage> mediaMessages) {
        MediaCard.ItemClickListener clickListener;
        MediaCard mediaCard = (MediaCard) findViewById(R.id.media_card_view);
        if (mediaMessages == null || mediaMessages.isEmpty()) {
            mediaCard.setVisibility(View.GONE);
            return;
        }
        mediaCard.setVisibility(View.VISIBLE);
        // One shared listener handles the see-more action for the whole card.
        ShowMediaListener showMediaListener = new ShowMediaListener(this);
        List<MediaCard.MediaCardItem> items = new ArrayList<>();
        Iterator<MediaMessage> it = mediaMessages.iterator();
        while (it.hasNext()) {
            // Declared inside the loop, so each click and thumbnail lambda captures its own
            // message.
            MediaMessage mediaMessage = it.next();
            String caption = MessageUtils.getCaption(mediaMessage);
            Drawable drawable = null;
            String label = null;
            // Types 3, 2 and 13 get a text label: 13 always gets a single space, the others get a
            // formatted duration when one is set and the file size otherwise. Only 3 and 13 also
            // get a corner mark.
            if (mediaMessage.messageType == 3 || mediaMessage.messageType == 2 || mediaMessage.messageType == 13) {
                if (mediaMessage.messageType == 13) {
                    label = " ";
                } else if (mediaMessage.duration != 0) {
                    label = CommonUtils.formatDuration(this.localeSettings, mediaMessage.duration);
                } else {
                    label = Formatter.formatShortFileSize(this, mediaMessage.fileSize);
                }
                if (mediaMessage.messageType == 3) {
                    drawable = ContextCompat.getDrawable(this, R.drawable.mark_video);
                } else if (mediaMessage.messageType == 13) {
                    drawable = ContextCompat.getDrawable(this, R.drawable.mark_gif);
                }
            } else if (mediaMessage.messageType == 9) {
                // Type 9 is read as audio and labelled only when its millisecond duration is
                // nonzero; all other types get no label and no mark.
                AudioMessage audioMessage = (AudioMessage) mediaMessage;
                if (audioMessage.durationMillis != 0) {
                    label = MediaThumbnails.formatAudioDuration(this.localeSettings, audioMessage);
                }
            }
            clickListener = view -> {
                // start_t records the uptime at the tap; it goes to the media viewer along with
                // the message, the chat id and the tapped view.
                Intent intent = MediaView.createIntent(mediaMessage, getJid(), getBaseContext(), view, 5).putExtra("start_t", SystemClock.uptimeMillis());
                // Type 1 opens through MediaOpener together with the caption; all other types
                // start the viewer directly.
                if (mediaMessage.messageType == 1) {
                    MediaOpener.open(this, this.stringResolver, intent, view, MessageUtils.getCaption(mediaMessage));
                } else {
                    startActivity(intent);
                }
            };

            // The thumbnail lambda runs only when the card calls it with a size, so loading is
            // deferred until then rather than done while building the list.
            items.add(new MediaCard.MediaCardItem(drawable, label, caption, clickListener, (thumbnailView, size) -> this.thumbnailLoader.load(mediaMessage, thumbnailView, new ThumbnailLoader.ThumbnailCallback() {

                @Override
                public final void onLoading(View view) {
                }

                @Override
                public final void onLoaded(View view, Bitmap bitmap, Message message) {
                    ThumbnailImageView thumbnailImageView = (ThumbnailImageView) view;
                    // With no bitmap the view gets a placeholder chosen by type: an image or video
                    // drawable, a tinted inset audio icon for type 2, the audio placeholder for
                    // type 9, or no image for any other type.
                    if (bitmap == null) {
                        thumbnailImageView.setTextBackgroundColor(0);
                        switch (message.messageType) {
                            case 1:
                                thumbnailImageView.setImageResource(R.drawable.media_image);
                                break;
                            case 2:
                                thumbnailImageView.setImageDrawable(new LayerDrawable(new Drawable[]{new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.music_scrubber)), new InsetDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.gallery_audio_item), view.getResources().getDimensionPixelSize(R.dimen.thumbnail_padding))}));
                                break;
                            case 3:
                                thumbnailImageView.setImageResource(R.drawable.media_video);
                                break;
                            default:
                                switch (message.messageType) {
                                    case 9:
                                        thumbnailImageView.setImageDrawable(MediaThumbnails.getAudioPlaceholder(view.getContext(), (AudioMessage) message));
                                        break;
                                    case 13:
                                        thumbnailImageView.setImageResource(R.drawable.media_video);
                                        break;
                                    default:
                                        thumbnailImageView.setImageResource(0);
                                        break;
                                }
                        }
                    } else {
                        thumbnailImageView.setImageBitmap(bitmap);
                    }
                    // Fade in each item only the first time it is shown
                    if (!ChatInfoActivity.this.animatedItems.contains(message.key)) {
                        // The key is recorded before animating, so a later load of the same
                        // message skips the 300 ms fade.
                        ChatInfoActivity.this.animatedItems.add(message.key);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setDuration(300);
                        view.startAnimation(alphaAnimation);
                    }
                }

                @Override
                public final void onFailed() {
                }

                @Override
                public final int getSize() {
                    // Scales the size the card requests by the screen scale factor and truncates,
                    // e.g. 33 at scale 1.5 gives 49 pixels.
                    return (int) (size * ScreenInfo.dimens.scale);
                }
            })));
        }
        mediaCard.setItems(items, 12);
        mediaCard.setSeeMoreClickListener(showMediaListener);
    }

    /**
     * Uses fixed picture and color resources instead of a palette. Both shades are cleared to
     * transparent and, on Lollipop and later, the status bar gets the same color at 80% lightness.
     */
    public final void setPictureAndColor(int pictureRes, int colorRes) {
        ChatInfoLayout chatInfoLayout = (ChatInfoLayout) findViewById(R.id.content);
        chatInfoLayout.findViewById(R.id.photo_progress).setVisibility(View.GONE);
        ((ImageView) chatInfoLayout.findViewById(R.id.picture)).setImageResource(pictureRes);
        this.currentColor = ContextCompat.getColor(this, colorRes);
        chatInfoLayout.setColor(this.currentColor);
        findViewById(R.id.bottom_shade).setBackgroundColor(0);
        findViewById(R.id.top_shade).setBackgroundColor(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Convert the color to HSL and darken it for the status bar
            float[] hsl = new float[3];
            // Worked example: (204, 102, 51) gives r=0.8, g=0.4, b=0.2, so max 0.8, min 0.2, delta
            // 0.6, lightness 0.5, hue 20 degrees and saturation 0.6.
            int color = this.currentColor;
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            float r = red / 255.0f;
            float g = green / 255.0f;
            float b = blue / 255.0f;
            float max = Math.max(r, Math.max(g, b));
            float min = Math.min(r, Math.min(g, b));
            float delta = max - min;
            float lightness = (max + min) / 2.0f;
            float hue;
            float saturation;
            // Equal channels mean a gray, with hue and saturation set to zero; this branch also
            // avoids dividing by a zero delta.
            if (max == min) {
                hue = 0.0f;
                saturation = 0.0f;
            } else {
                if (max == r) {
                    hue = ((g - b) / delta) % 6.0f;
                } else if (max == g) {
                    hue = ((b - r) / delta) + 2.0f;
                } else {
                    hue = ((r - g) / delta) + 4.0f;
                }
                // Divides delta by the chroma range possible at this lightness; at lightness 0.5
                // the divisor is 1, so saturation equals delta.
                saturation = delta / (1.0f - Math.abs((2.0f * lightness) - 1.0f));
            }
            hsl[0] = (hue * 60.0f) % 360.0f;
            hsl[1] = saturation;
            hsl[2] = lightness;
            // Darkens the lightness to 80%, as applyPalette does, e.g. 0.5 becomes 0.4.
            hsl[2] = (hsl[2] * 8.0f) / 10.0f;
            this.statusBarColor = CommonUtils.hslToColor(hsl);
            getWindow().setStatusBarColor(this.statusBarColor);
        }
    }

    /**
     * Supplied by each concrete screen; used for the media viewer intent and for the count task.
     */
    public abstract String getJid();

    /**
     * Single hook for cleanup when leaving the screen. The base version only cancels the count
     * task, and the method is not final.
     */
    void cancelPendingWork() {
        cancelMediaTask();
    }

    /**
     * Cancels any running task first, so only the newest task can update the card.
     */
    final void startMediaTask() {
        cancelMediaTask();
        this.mediaCountTask = new MediaCountTask((MediaCard) findViewById(R.id.media_card_view), getJid());
        this.threadPool.execute(this.mediaCountTask, new Void[0]);
    }

    final void cancelMediaTask() {
        if (this.mediaCountTask != null) {
            // cancel(true) may interrupt the worker, and AsyncTask then calls onCancelled instead
            // of onPostExecute, so a cancelled task never updates the card.
            this.mediaCountTask.cancel(true);
            this.mediaCountTask = null;
        }
    }

    /**
     * Counts starred messages for the chat off the main thread and writes the formatted number
     * into the media card's info text.
     */
    static final class MediaCountTask extends AsyncTask {
        final WeakReference<MediaCard> cardRef;
        final MessageStore messageStore;
        final String jid;

        MediaCountTask(MediaCard mediaCard, String jid) {
            this.messageStore = MessageStore.getInstance();
            // A weak reference lets the card be garbage-collected if the screen goes away while
            // the count runs.
            this.cardRef = new WeakReference<>(mediaCard);
            this.jid = jid;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Passes isCancelled as a callback, so the store can check for cancellation during the
            // count.
            return this.messageStore.countStarred(this.jid, this::isCancelled);
        }

        @Override
        protected final void onPostExecute(Object result) {
            Integer count = (Integer) result;
            MediaCard mediaCard = this.cardRef.get();
            // Skips the update when the card has already been collected.
            if (mediaCard != null) {
                mediaCard.setMediaInfo(NumberFormat.getInstance().format(count));
            }
        }
    }

    @Override
    public void finishAfterTransition() {
        // Stops background work before the exit transition runs.
        cancelPendingWork();
        super.finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before any content is set, which is why this block
        // runs before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            // The shared-element enter on the photo is used only when the caller sets
            // circular_transition; the listener keeps isTransitioning in step with it.
            if (getIntent().getBooleanExtra("circular_transition", false)) {
                window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
                SharedElementTransition sharedElementTransition = new SharedElementTransition(true, false);
                sharedElementTransition.addTarget(this.stringResolver.resolve(R.string.transition_photo));
                window.setSharedElementEnterTransition(sharedElementTransition);
                sharedElementTransition.addListener(new TransitionListener() {

                    @Override
                    public final void onTransitionEnd(Transition transition) {
                        ChatInfoActivity.this.isTransitioning = false;
                    }

                    @Override
                    public final void onTransitionStart(Transition transition) {
                        ChatInfoActivity.this.isTransitioning = true;
                    }
                });
            }
            Fade fade = new Fade();
            // Excludes the system bar backgrounds, so they are not faded along with the content.
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);
            window.setExitTransition(fade);
            window.setEnterTransition(fade);
            // Drawing the system bar backgrounds and clearing translucent status are needed for
            // the setStatusBarColor calls in the color methods to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        applyTheme(HEADER_SCREEN);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup also runs here for the case where the screen is destroyed without going through
        // finishAfterTransition.
        cancelPendingWork();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when finishing; a pause that keeps the screen alive leaves the count running.
        if (isFinishing()) {
            cancelPendingWork();
        }
    }

    /**
     * Dialog explaining the chat's encryption. The chat id travels in the fragment arguments, so
     * it is still there after the fragment is recreated.
     */
    public static class EncryptionExplanationDialogFragment extends DialogFragment {
        final GroupManager groupManager = GroupManager.getInstance();
        final IdentityManager identityManager = IdentityManager.getInstance();
        private final LocaleSettings localeSettings = LocaleSettings.getInstance();
        private final EmojiLoader emojiLoader = EmojiLoader.getInstance();
        private final ChatStore contactStore = ChatStore.getInstance();

        public static EncryptionExplanationDialogFragment newInstance(String jid) {
            EncryptionExplanationDialogFragment fragment = new EncryptionExplanationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("jid", jid);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            final ContactInfo contact = this.contactStore.getContact(ArgumentUtils.checkNotNull(getArguments()).getString("jid"));
            // Picks the text by chat kind: the group text first, then the broadcast text,
            // otherwise the single-contact text.
            String description = contact.isGroup() ? this.localeSettings.getString(R.string.group_info_encrypted_description) : CommonUtils.isBroadcastJid(contact.jid) ? this.localeSettings.getString(R.string.broadcast_info_encrypted_description) : this.localeSettings.getString(R.string.contact_info_encrypted_description);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(CommonUtils.formatEmojiText(description, getActivity().getBaseContext(), this.emojiLoader)).setCancelable(true).setNeutralButton(this.localeSettings.getString(R.string.learn_more), new LearnMoreListener(this)).setNegativeButton(this.localeSettings.getString(R.string.ok), new DialogOkListener(this));
            // Only single contacts get the verify-identity button; groups and broadcasts offer
            // only learn more and OK.
            if (!contact.isGroup() && !CommonUtils.isBroadcastJid(contact.jid)) {
                builder.setPositiveButton(this.localeSettings.getString(R.string.identity_change_verify), new IdentityChangeListener(this, contact));
            }
            return builder.create();
        }
    }
}
