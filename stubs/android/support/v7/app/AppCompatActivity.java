// Stand-in for the support library's AppCompatActivity: a framework Activity; g() is its delegate.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /** getDelegate */
    public AppCompatDelegate g() {
        return new AppCompatDelegate(this);
    }

    /** The toolbar becomes the action bar; the activity's theme must have none of its own. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
