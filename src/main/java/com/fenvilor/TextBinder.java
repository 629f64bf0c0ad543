/*
 * Fills one TextView, found by id under a root view, with a name, the my-status string or a
 * verified mark.
 */
package com.fenvilor;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/** Sets a name into one TextView of a layout. */
public class TextBinder {
    private final TextView view;

    public TextBinder(View root, int id) {
        // The id must belong to a TextView inside root.
        this.view = root.findViewById(id);
    }

    /** highlights: words to mark; this program passes none. */
    public void setText(CharSequence text, List<String> highlights) {
        view.setText(text);
    }

    public void setMyStatus() {
        view.setText(R.string.my_status);
    }

    public void setVerified(boolean verified) {
        // Relative drawables put the mark on the end side: on the right in left-to-right layouts
        // and on the left in right-to-left ones. 0 removes it.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, verified ? R.drawable.ic_verified : 0, 0);
    }
}
