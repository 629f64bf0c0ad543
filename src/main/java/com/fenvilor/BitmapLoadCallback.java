/*
 * Adapter that hands a finished Palette back to its ChatInfoActivity, together with the layout it
 * should colour.
 */
package com.fenvilor;

import android.support.v7.graphics.Palette;

/** Colours the chat info screen once the photo's palette is ready. */
class BitmapLoadCallback implements Palette.PaletteAsyncListener {
    private final ChatInfoActivity activity;
    private final ChatInfoLayout layout;

    BitmapLoadCallback(ChatInfoActivity activity, ChatInfoLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGenerated(Palette palette) {
        // The palette is generated asynchronously, so the activity is only asked to apply the
        // colours once generation is done.
        activity.applyPalette(layout, palette);
    }
}
