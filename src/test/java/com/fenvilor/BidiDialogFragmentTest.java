/*
 * Checks that BidiDialogFragment gives a dialog's button bar a layout direction that follows the
 * default locale, and gives its buttons the LocaleSettings locale, but only when the bar sits in a
 * ScrollView with the buttonPanel id. A small fragment subclass builds such a dialog, taking the
 * panel id from its arguments. show attaches that fragment to a fresh activity and drains the main
 * looper, so the bar exists before it is read. Each case changes the process-wide default locale,
 * and restore puts it back after every test.
 */
package com.fenvilor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.ButtonBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BidiDialogFragmentTest {
    /**
     * Read once when the test object is built, so restore can put back the runner's own default
     * locale after the test changes it.
     */
    private final Locale locale = Locale.getDefault();

    /** A dialog whose button bar sits in a ScrollView with the given id, as the subclasses' dialogs hold it. */
    public static class ButtonsDialogFragment extends BidiDialogFragment {
        ButtonBarLayout bar;

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            Dialog dialog = new Dialog(getActivity());
            ScrollView panel = new ScrollView(getActivity());
            // The id comes from the arguments so one fragment can place the bar either inside
            // buttonPanel or inside another id; show sets the arguments before the fragment is
            // shown.
            panel.setId(getArguments().getInt("panel"));
            bar = new ButtonBarLayout(getActivity(), null);
            bar.addView(new Button(getActivity()));
            panel.addView(bar);
            dialog.setContentView(panel);
            return dialog;
        }
    }

    private static ButtonBarLayout show(int panelId) {
        ButtonsDialogFragment fragment = new ButtonsDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("panel", panelId);
        fragment.setArguments(arguments);
        fragment.show(Robolectric.setupActivity(Activity.class).getFragmentManager(), null);
        // Idling runs the pending fragment transaction, so onCreateDialog has run and bar is
        // non-null when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.bar;
    }

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    @Test
    public void buttonBarTakesTheAppsDirectionAndLocaleOnlyInsideTheButtonPanel() {
        Locale.setDefault(new Locale("ar"));
        ButtonBarLayout bar = show(R.id.buttonPanel);
        // getRawLayoutDirection reads what was set on the bar itself rather than a direction
        // resolved from its parents, so INHERIT below means nothing was set.
        assertEquals(View.LAYOUT_DIRECTION_RTL, bar.getRawLayoutDirection());
        assertEquals(LocaleSettings.getInstance().getLocale(), ((Button) bar.getChildAt(0)).getTextLocale());

        Locale.setDefault(Locale.US);
        assertEquals(View.LAYOUT_DIRECTION_LTR, show(R.id.buttonPanel).getRawLayoutDirection());

        Locale.setDefault(new Locale("ar"));
        // The locale is right-to-left again, but the panel has the content id, so the bar is left
        // untouched.
        assertEquals(View.LAYOUT_DIRECTION_INHERIT, show(R.id.content).getRawLayoutDirection());
    }
}
