/*
 * Reads the display density once, when the class loads; at density 2, for example, 12 dp is 24
 * pixels.
 */
package com.fenvilor;

import android.content.res.Resources;

/** The screen's measures: dimens.scale is the number of pixels in a dp. */
public class ScreenInfo {
    public static final ScreenInfo dimens = new ScreenInfo(Resources.getSystem().getDisplayMetrics().density);

    public final float scale;

    ScreenInfo(float scale) {
        this.scale = scale;
    }
}
