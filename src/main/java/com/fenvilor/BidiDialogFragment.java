/*
 * Makes a dialog fragment's button bar follow the app-wide locale settings: each time the fragment
 * starts, the bar's layout direction is set to RTL or LTR and the locale is applied to it.
 */
package com.fenvilor;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.ButtonBarLayout;
import android.view.View;
import android.widget.ScrollView;

public class BidiDialogFragment extends DialogFragment {
    protected final LocaleSettings localeSettings = LocaleSettings.getInstance();

    @Override
    public final void onStart() {
        super.onStart();
        View buttonPanel = getDialog().findViewById(com.fenvilor.R.id.buttonPanel);
        // If the dialog lacks this panel shape, both type checks skip and the buttons keep their
        // default layout.
        if (buttonPanel instanceof ScrollView) {
            View buttonBar = ((ScrollView) buttonPanel).getChildAt(0);
            if (buttonBar instanceof ButtonBarLayout) {
                ViewCompat.setLayoutDirection(buttonBar, this.localeSettings.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                ViewInflater.applyLocale(this.localeSettings, buttonBar);
            }
        }
    }
}
