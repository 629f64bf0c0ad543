/*
 * Card view that inflates media_card into itself and fills its thumbnail row from MediaCardItem
 * values. Each item supplies its overlay, label, caption, click handler and a binder that loads
 * its picture.
 */
package com.fenvilor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A card of a chat's media: a title row with a count and "see more", then a row of thumbnails. */
public class MediaCard extends LinearLayout {
    /** A thumbnail's side, in dp. */
    static final int THUMBNAIL_SIZE = 64;

    public MediaCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching the inflated children to this view is what lets the later findViewById calls
        // find media_items, see_more and media_info.
        LayoutInflater.from(context).inflate(R.layout.media_card, this, true);
    }

    /** Shows the first max items. */
    public void setItems(List<MediaCardItem> items, int max) {
        ViewGroup row = findViewById(R.id.media_items);
        // The row is cleared first, so each call replaces the earlier thumbnails instead of adding
        // to them.
        row.removeAllViews();
        // dp are converted to pixels by ScreenInfo.dimens.scale, and the cast truncates. With a
        // scale of 2.0, the side is 128 px and the gap 8 px.
        int side = (int) (THUMBNAIL_SIZE * ScreenInfo.dimens.scale), gap = (int) (4 * ScreenInfo.dimens.scale);
        // A max larger than the list shows every item; a negative max makes subList throw.
        for (MediaCardItem item : items.subList(0, Math.min(max, items.size()))) {
            ThumbnailImageView view = new ThumbnailImageView(getContext());
            view.setOverlay(item.overlay);
            view.setText(item.label);
            view.setContentDescription(item.caption);
            // The method reference adapts the item's ItemClickListener to a View.OnClickListener.
            view.setOnClickListener(item.clickListener::onClick);
            LayoutParams params = new LayoutParams(side, side);
            params.setMarginEnd(gap);
            row.addView(view, params);
            // The binder gets the side in dp, not the pixel size set in the layout params, and
            // runs after the view is in the row.
            item.binder.bind(view, THUMBNAIL_SIZE);
        }
    }

    public void setSeeMoreClickListener(View.OnClickListener listener) {
        findViewById(R.id.see_more).setOnClickListener(listener);
    }

    /** The text beside the card's title. */
    public void setMediaInfo(String info) {
        ((TextView) findViewById(R.id.media_info)).setText(info);
    }

    public interface ItemClickListener {
        void onClick(View view);
    }

    /** Puts an item's thumbnail, of the given side in dp, into its view. */
    public interface ThumbnailBinder {
        void bind(ThumbnailImageView view, int size);
    }

    /**
     * Immutable description of one thumbnail; MediaCard reads the fields but never changes them.
     */
    public static class MediaCardItem {
        final Drawable overlay;
        final String label;
        final String caption;
        final ItemClickListener clickListener;
        final ThumbnailBinder binder;

        public MediaCardItem(Drawable overlay, String label, String caption, ItemClickListener clickListener, ThumbnailBinder binder) {
            this.overlay = overlay;
            this.label = label;
            this.caption = caption;
            this.clickListener = clickListener;
            this.binder = binder;
        }
    }
}
