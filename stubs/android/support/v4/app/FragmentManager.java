// Stand-in for the support library's FragmentManager (shrunk names): hands on to the framework's.
package android.support.v4.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag */
    public android.app.Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
