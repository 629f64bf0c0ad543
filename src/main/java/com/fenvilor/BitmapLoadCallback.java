package com.fenvilor;

import android.support.v7.c.b_2;

/** Colours the chat info screen once the photo's palette is ready. */
class BitmapLoadCallback implements b_2.b {
    private final ChatInfoActivity activity;
    private final ChatInfoLayout layout;

    BitmapLoadCallback(ChatInfoActivity activity, ChatInfoLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void a(b_2 palette) {
        activity.applyPalette(layout, palette);
    }
}
