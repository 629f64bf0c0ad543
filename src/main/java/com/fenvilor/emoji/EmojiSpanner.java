/*
 * Gives every image span in a styled text the size of the paint's text, so emoji line up with the
 * letters around them.
 */
package com.fenvilor.emoji;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ImageSpan;

/** Emoji drawn as image spans inside text. */
public class EmojiSpanner {
    /** Sizes each emoji image of the text to the paint's text size, so it is measured at that size. */
    public static void resizeEmojiSpans(CharSequence text, Paint paint) {
        // Plain strings carry no spans, so there is nothing to size.
        if (!(text instanceof Spanned))
            return;
        int size = (int) paint.getTextSize();
        for (ImageSpan span : ((Spanned) text).getSpans(0, text.length(), ImageSpan.class))
            span.getDrawable().setBounds(0, 0, size, size);
    }
}
