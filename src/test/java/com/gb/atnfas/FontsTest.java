/*
 * Opens the font list from the main settings screen and checks that applying a font stores its
 * file name, asks for a restart and marks its row. The font screen is a dialog holding a
 * RecyclerView, which is found by searching the dialog's view tree, and each row's parts are read
 * by resource id name. The dialog is opened a second time to see the rows rebuilt from the saved
 * choice.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    private final GBPreference activity = Robolectric.setupActivity(GBPreference.class);

    /** The main settings' font item opens the font screen. */
    private ViewGroup openFontScreen() {
        Prefs.tap(activity, "gb_fonts");
        return list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first RecyclerView under view, or null when there is
     * none; leaf views never enter the loop because the instanceof test fails.
     */
    private static ViewGroup list(View view) {
        if (view instanceof RecyclerView)
            return (ViewGroup) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup found = list(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Resolves the id by its resource name; these names belong to the row layout and do not
     * describe what each view shows in this list.
     */
    private TextView text(ViewGroup row, String id) {
        return row.findViewById(GB.getid(id, activity));
    }

    @Test
    public void applyingAFontSavesItAndItsRowShowsApplied() {
        ViewGroup rows = openFontScreen();
        // Every row is expected to be a laid-out child, so rows can be reached by position.
        assertEquals(31, rows.getChildCount());
        ViewGroup row4 = (ViewGroup) rows.getChildAt(4);
        assertEquals("English", text(row4, "font_support").getText().toString());
        // The preview text uses a typeface other than the default, so each row previews its own
        // font.
        assertNotEquals(Typeface.DEFAULT, text(row4, "play_video").getTypeface());

        // In this list the view with id "dl_story" acts as the apply button.
        text(row4, "dl_story").performClick();
        assertEquals("Font Applied", ShadowToast.getTextOfLatestToast());
        assertEquals("Comfortaa.ttf", GB.getShPString(activity, "gb_font"));
        assertTrue(GB.isrestart);

        // Reopening rebuilds the rows from the saved font: the applied row reads "Applied", the
        // others keep their language label and the first row is the default font.
        rows = openFontScreen();
        assertEquals("Applied", text((ViewGroup) rows.getChildAt(4), "font_support").getText().toString());
        assertEquals("Arabic", text((ViewGroup) rows.getChildAt(3), "font_support").getText().toString());
        assertEquals("Default Font", text((ViewGroup) rows.getChildAt(0), "play_video").getText().toString());
    }
}
