/*
 * Draws a centre-cropped image. When a label or a mark is set, it also draws a band 20 dp high
 * across the bottom, with the mark at its left and the label right-aligned at its right. Each
 * setter redraws the view at once.
 */
package com.fenvilor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** A media thumbnail on a grey ground, with an optional mark (bottom left) and label (bottom right) over a dark band. */
public class ThumbnailImageView extends ImageView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private Drawable overlay;
    private String text;

    public ThumbnailImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        // The grey ground shows while no image is set and through the image's transparent parts.
        setBackgroundColor(0xFF757575);
        textPaint.setColor(0xFFFFFFFF);
        // White text at 12 dp, anchored at its right end so it grows leftwards from the draw
        // point.
        textPaint.setTextSize(12 * ScreenInfo.dimens.scale);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        bandPaint.setColor(0x66000000);
    }

    public void setOverlay(Drawable overlay) {
        this.overlay = overlay;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    /** The band behind the label; 0 leaves none. */
    public void setTextBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With neither a label nor a mark set, no band is drawn either.
        if (text == null && overlay == null)
            return;
        float band = 20 * ScreenInfo.dimens.scale;
        canvas.drawRect(0, getHeight() - band, getWidth(), getHeight(), bandPaint);
        if (overlay != null) {
            // At scale 2 the band is 40 px high, and the mark is 32 px square, set 4 px in from
            // the left and bottom edges.
            int size = (int) (band * 0.8f), margin = (int) (band * 0.1f);
            overlay.setBounds(margin, getHeight() - margin - size, margin + size, getHeight() - margin);
            overlay.draw(canvas);
        }
        // The baseline sits 30% of the band above the bottom, and the text's right end 20% in from
        // the right edge: 12 px and 8 px at scale 2.
        if (text != null)
            canvas.drawText(text, getWidth() - band * 0.2f, getHeight() - band * 0.3f, textPaint);
    }
}
