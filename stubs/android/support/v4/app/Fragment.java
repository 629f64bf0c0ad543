// Stand-in for the support library's Fragment: a framework Fragment.
package android.support.v4.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    public final Context requireContext() {
        // Returns null when no context is attached, where the library's requireContext throws
        // IllegalStateException.
        return getContext();
    }
}
