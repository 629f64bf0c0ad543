// Stand-in for the support library's AppCompatDelegate (shrunk names): a() is the activity's action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** getSupportActionBar */
    public ActionBar a() {
        return activity.getActionBar() == null ? null : new ActionBar(activity.getActionBar());
    }
}
