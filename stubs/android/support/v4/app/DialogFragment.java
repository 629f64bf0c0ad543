// Stand-in for the support library's DialogFragment (shrunk names): hands on to the framework's DialogFragment.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {
    /** The arguments given to f(Bundle), or restored with the fragment. */
    protected Bundle q_3;
    /** The dialog, once made. */
    protected Dialog f_3;

    /** setArguments */
    public void f(Bundle arguments) {
        q_3 = arguments;
        setArguments(arguments);
    }

    /** getActivity */
    public final android.app.Activity i() {
        return getActivity();
    }

    /** onCreateDialog */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** onStart */
    public void c() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        q_3 = getArguments();
        f_3 = c(savedInstanceState);
        return f_3;
    }

    @Override
    public void onStart() {
        c();
    }
}
