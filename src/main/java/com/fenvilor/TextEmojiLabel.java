/*
 * A TextView subclass whose three constructors pass straight through. It can be built in code, or
 * inflated from a layout with or without a default style.
 */
package com.fenvilor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView for text that may hold emoji. */
public class TextEmojiLabel extends TextView {
    public TextEmojiLabel(Context context) {
        super(context);
    }

    public TextEmojiLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEmojiLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
