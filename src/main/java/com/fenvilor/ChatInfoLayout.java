/*
 * Vertical layout of the chat info screen; setColor paints its header picture's background.
 */
package com.fenvilor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The chat info screen's content: a header picture over the chat's colour, then the rows. */
public class ChatInfoLayout extends LinearLayout {
    public ChatInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header's colour, shown behind and around the picture. */
    public void setColor(int color) {
        // The picture view is looked up on every call, so it must be inflated as a child before
        // setColor runs. Otherwise findViewById returns null.
        findViewById(R.id.picture).setBackgroundColor(color);
    }
}
