/*
 * Checks that StatusEditText fits its text to the box. In a 300 by 120 px frame with no padding,
 * five lines at 60 px must shrink, and short text must bring the size back to exactly the 60 px
 * that was set.
 */
package com.fenvilor.statusplayback.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nothing in the app places a StatusEditText: it stands here in a box of the test's making, as a status editor would hold it. */
@RunWith(RobolectricTestRunner.class)
public class StatusEditTextTest {
    /**
     * Exact measure specs fix the frame and its child at 300 by 120 px before any text is set.
     */
    private static void layOut(View box) {
        box.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        box.layout(0, 0, 300, 120);
    }

    @Test
    public void textShrinksToFitTheBoxAndGrowsBackToItsSize() {
        FrameLayout box = new FrameLayout(RuntimeEnvironment.getApplication());
        StatusEditText entry = new StatusEditText(RuntimeEnvironment.getApplication());
        // Zero padding leaves the full 120 px of height for the text.
        entry.setPadding(0, 0, 0, 0);
        box.addView(entry, new FrameLayout.LayoutParams(300, 120));
        entry.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        // Layout comes before setText so that fitting already knows the box size.
        layOut(box);
        entry.setText("A status\nof five lines\ntoo tall\nfor its box\nat its size");
        assertTrue(entry.getTextSize() < 60);
        entry.setText("Hi");
        // The size set through setTextSize acts as the upper bound that short text returns to,
        // with zero tolerance.
        assertEquals(60f, entry.getTextSize(), 0f);
    }
}
