/*
 * Draws one rounded segment per item in a row. Segments before the current position are filled,
 * segments after it are unfilled, and the current one is filled in proportion to a 0–100 progress
 * value. While a ProgressProvider is set, each draw polls it and then invalidates the view again,
 * so the bar redraws continuously until the provider is set to null. Highlighted indexes change a
 * segment's colour from white to red.
 */
package com.fenvilor.statusplayback;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class StatusPlaybackProgressView extends View {
    private int count;
    private int position;
    /**
     * Percent of the current segment that is filled, from 0 to 100; it keeps its last value when
     * no provider is set.
     */
    private float progress;
    private ProgressProvider progressProvider;
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Highlights survive setCount and setPosition until clearHighlights; neither highlight method
     * calls invalidate, so changes appear on the next draw.
     */
    private final Set<Integer> highlighted = new HashSet<Integer>();

    public StatusPlaybackProgressView(Context context) {
        super(context);
    }

    public StatusPlaybackProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StatusPlaybackProgressView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    @TargetApi(value=21)
    public StatusPlaybackProgressView(Context context, AttributeSet attributeSet, int n, int n2) {
        super(context, attributeSet, n, n2);
    }

    public final void clearHighlights() {
        this.highlighted.clear();
    }

    public final void highlight(int index) {
        this.highlighted.add(index);
    }

    // Highlighted segments are drawn in red, the others in white; unfilled parts are translucent.
    private int segmentColor(int index, boolean filled) {
        if (this.highlighted.contains(index)) {
            if (filled) {
                return 0xFFFA4141;
            }
            return 0x66FA4141;
        }
        if (filled) {
            return 0xFFFFFFFF;
        }
        return 0x66FFFFFF;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no segments nothing is drawn, which also keeps the divisions below from using a
        // zero count.
        if (this.count == 0) {
            return;
        }
        int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        float barHeight = height;
        // The gap is half a segment's share, capped at twice the bar height: width 300, count 5,
        // height 4 gives min(8, 30) = 8, so each segment is (300 − 4·8)/5 = 53.6 wide.
        float gap = 1.0f * (float)width / (float)this.count / 2.0f;
        gap = Math.min(barHeight * 2.0f, gap);
        float segmentWidth = ((float)width - 1.0f * (float)(this.count - 1) * gap) * 1.0f / (float)this.count;
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.translate((float)this.getPaddingLeft(), (float)this.getPaddingTop());
        int index = 0;
        float left = 0.0f;
        while (index < this.count) {
            if (index == this.position) {
                if (this.progressProvider != null) {
                    // The provider is only read while drawing the current segment, so a position
                    // outside 0..count−1 never polls it.
                    this.progress = this.progressProvider.getProgress();
                }
                // For example, progress 50 on a 53.6-wide segment fills 26.8 pixels over the
                // translucent background drawn first.
                float filledWidth = this.progress * segmentWidth / 100.0f;
                this.paint.setColor(this.segmentColor(index, false));
                this.bounds.set(left, 0.0f, left + segmentWidth, barHeight);
                canvas.drawRoundRect(this.bounds, barHeight / 2.0f, barHeight / 2.0f, this.paint);
                this.paint.setColor(this.segmentColor(index, true));
                this.bounds.set(left, 0.0f, left + filledWidth, barHeight);
                canvas.drawRoundRect(this.bounds, barHeight / 2.0f, barHeight / 2.0f, this.paint);
            } else {
                if (index < this.position) {
                    this.paint.setColor(this.segmentColor(index, true));
                } else {
                    this.paint.setColor(this.segmentColor(index, false));
                }
                this.bounds.set(left, 0.0f, left + segmentWidth, barHeight);
                canvas.drawRoundRect(this.bounds, barHeight / 2.0f, barHeight / 2.0f, this.paint);
            }
            left += segmentWidth + gap;
            ++index;
        }
        if (this.progressProvider != null) {
            // Requesting another draw from inside onDraw keeps the progress animating every frame
            // while a provider is attached.
            this.invalidate();
        }
    }

    public void setCount(int count) {
        this.count = count;
        this.invalidate();
    }

    public void setPosition(int position) {
        if (this.position != position) {
            this.position = position;
            // Moving to another segment restarts its fill from zero; setting the same position
            // keeps the current progress.
            this.progress = 0.0f;
            this.invalidate();
        }
    }

    public void setProgressProvider(ProgressProvider progressProvider) {
        this.progressProvider = progressProvider;
        this.invalidate();
    }

    public interface ProgressProvider {
        float getProgress();
    }
}
