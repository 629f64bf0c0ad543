// Stand-in for the support library's Fragment (shrunk names): a framework Fragment.
// S is its view, q_3 its arguments, B its fragment manager; the one-letter methods are the lifecycle calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public View S;
    public Bundle q_3;
    public FragmentManager B;

    /** setArguments */
    public void f(Bundle arguments) {
        q_3 = arguments;
        setArguments(arguments);
    }

    /** getActivity */
    public final Activity i() {
        return getActivity();
    }

    /** getContext */
    public final Context g() {
        return getContext();
    }

    /** requireContext */
    public final Context h() {
        return getContext();
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
    }

    /** onResume */
    public void v() {
    }

    /** onPause */
    public void w() {
    }

    /** onDestroy */
    public void x() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        B = new FragmentManager(getFragmentManager());
        q_3 = getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        S = a(inflater, container, savedInstanceState);
        return S;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        v();
    }

    @Override
    public final void onPause() {
        super.onPause();
        w();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        x();
    }
}
