// Stand-in for the support library's ActionBar (shrunk names): hands on to the framework's ActionBar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setTitle */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** setSubtitle */
    public void b(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    /** setBackgroundDrawable */
    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
