// Stand-in for the support library's AppCompatActivity: a framework Activity; g() is its delegate.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** getDelegate */
    public AppCompatDelegate g() {
        return new AppCompatDelegate(this);
    }
}
