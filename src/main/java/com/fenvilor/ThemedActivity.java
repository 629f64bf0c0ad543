/*
 * Maps a screen kind to a theme; only kind 5 changes it.
 */
package com.fenvilor;

/** The base of screens that choose their theme before their views are made. */
public class ThemedActivity extends DialogToastActivity {
    /** Kind 5: a screen with a coloured header under the app's primary colours. */
    static final int HEADER_SCREEN = 5;

    /**
     * Must run before the content view is set for the theme to take effect; other kinds keep the
     * current theme.
     */
    protected void applyTheme(int kind) {
        if (kind == HEADER_SCREEN)
            setTheme(R.style.HeaderScreenTheme);
    }
}
