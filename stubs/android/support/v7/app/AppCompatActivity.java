// Stand-in for the support library's AppCompatActivity: a framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        // Each call makes a new wrapper, while the library returns one kept instance.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /** The toolbar becomes the action bar; the activity's theme must have none of its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
