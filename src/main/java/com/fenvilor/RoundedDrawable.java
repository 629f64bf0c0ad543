/*
 * Wraps a drawable and clips its drawing to the largest circle that fits its bounds. Size, alpha
 * and colour filter pass straight through to the wrapped drawable, and the clip path is rebuilt
 * each time the bounds change.
 */
package com.fenvilor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws another drawable clipped to a circle. */
public class RoundedDrawable extends Drawable {
    private final Drawable drawable;
    private final Path clip = new Path();

    public RoundedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the wrapped drawable on the same bounds, then rebuilds the circle; bounds 100 wide
        // and 60 high give a radius of 30 about their centre.
        drawable.setBounds(bounds);
        clip.reset();
        clip.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring stops the circular clip from applying to whatever the canvas draws
        // next.
        canvas.save();
        canvas.clipPath(clip);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        drawable.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle are left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
