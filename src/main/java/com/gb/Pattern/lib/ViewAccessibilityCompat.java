/*
 * Passes the text to the view's own announceForAccessibility, which asks accessibility services to
 * speak it.
 */
package com.gb.Pattern.lib;

import android.view.View;

/** Accessibility calls of the pattern screens. */
public class ViewAccessibilityCompat {
    public static void announceForAccessibility(View view, CharSequence text) {
        view.announceForAccessibility(text);
    }
}
