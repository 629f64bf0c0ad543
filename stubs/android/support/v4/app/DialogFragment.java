// Stand-in for the support library's DialogFragment: a framework DialogFragment.
package android.support.v4.app;

/**
 * Unlike the library's DialogFragment, this one is not a subclass of the support Fragment.
 */
public class DialogFragment extends android.app.DialogFragment {
}
