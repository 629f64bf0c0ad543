/*
 * EditText subclass that adds only the three standard view constructors, so it can be created in
 * code or inflated from XML with or without a default style.
 */
package com.fenvilor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** A text entry in which contacts can be mentioned. */
public class MentionableEntry extends EditText {
    public MentionableEntry(Context context) {
        super(context);
    }

    public MentionableEntry(Context context, AttributeSet attrs) {
        // LayoutInflater uses this two-argument constructor when the view is declared in a layout
        // file.
        super(context, attrs);
    }

    public MentionableEntry(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
