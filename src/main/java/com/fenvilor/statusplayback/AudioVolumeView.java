/*
 * Draws a volume indicator inside its content box: a stroked speaker outline at full opacity, then
 * eight arcs stepping to the right whose white alpha rises with the volume given to setVolume().
 * setVolume() stores the value and requests a redraw. onMeasure sizes the width from the content
 * height plus room for the arcs. All drawing reuses one paint, one path and one rect.
 */
package com.fenvilor.statusplayback;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fenvilor.R;

/**
 * Displays the audio volume as a speaker followed by arc segments.
 *
 *      / \
 *   __|  |   (  )
 *  |  |\  \   ( )
 *  |__|/  /   ( )
 *     \ /    (  )
 *
 * The speaker is always drawn fully opaque; the arcs on the right fade in/out depending on the volume.
 * Each of the segments covers an equal share of the volume range.
 */
public class AudioVolumeView extends View {
    /**
     * Shared by the speaker and every arc. Its width, read from a dimension resource, also sets
     * the speaker outline's inset and the spacing between arcs.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF segmentBounds = new RectF();
    private final Path segmentPath = new Path();
    /**
     * Read as a fraction of the full range. Nothing clamps it, so a value below 0 leaves every arc
     * at minAlpha and a value above 1 sets every arc to maxAlpha.
     */
    private float volume;

    private final int segmentCount = 8;
    /**
     * Faintest arc alpha, 51 of 255 (20 percent), so silent segments stay faintly visible.
     */
    private final int minAlpha = 51;
    private final int maxAlpha = 0xFF;

    public AudioVolumeView(Context context) {
        super(context);
        initPaint(context);
    }

    public AudioVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public AudioVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AudioVolumeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint(context);
    }

    /**
     * Shared by all four constructors; only the stroke width depends on the context.
     */
    private void initPaint(Context context) {
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFFFFFFF);
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.audio_volume_segment));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The arc oval is a square of side 1.5h centred vertically, so it reaches h/4 above and
        // below the content; only a 66-degree slice of its right side is drawn.
        float w = 1.5f * h;
        segmentBounds.set(0, (h - w) / 2, w, (h + w) / 2);

        canvas.translate(getPaddingLeft(), getPaddingTop());

        float segment = strokePaint.getStrokeWidth();
        segmentPath.reset();
        // The outline's left edge and the cone's top and bottom tips are pulled in by one stroke
        // width, so the stroked lines stay inside the content box.
        segmentPath.moveTo(segment, h / 3);
        segmentPath.lineTo(h / 3, h / 3);
        segmentPath.lineTo(2 * h / 3, 0 + segment);
        segmentPath.lineTo(2 * h / 3, h - segment);
        segmentPath.lineTo(h / 3, 2 * h / 3);
        segmentPath.lineTo(segment, 2 * h / 3);
        segmentPath.lineTo(segment, h / 3);
        // Reset to opaque because the arc loop leaves the paint holding the last arc's alpha from
        // the previous draw.
        strokePaint.setColor(0xFFFFFFFF);
        canvas.drawPath(segmentPath, strokePaint);

        // Moves the oval's centre to h/4 plus one stroke width. The first arc's outermost point
        // then lands at h plus one stroke width, to the right of the speaker, which ends at 2h/3.
        canvas.translate((-h / 2) + segment, 0);
        for (int i = 0; i < segmentCount; i++) {
            int alpha;
            // Segment i covers volumes i/8 to (i+1)/8. With volume 0.3, segments 0 and 1 are full
            // at 255, segment 2 gets 51 + (int)(0.05 * 8 * 204) = 132, and segments 3 to 7 stay at
            // 51.
            if (volume < ((1.0f * i) / segmentCount)) {
                alpha = minAlpha;
            } else if (volume > ((1.0f * (i + 1)) / segmentCount)) {
                alpha = maxAlpha;
            } else {
                alpha = minAlpha + (int) ((volume - (1.0f * i) / segmentCount) * segmentCount * (maxAlpha - minAlpha));
            }
            // Keeps RGB white and puts the computed alpha in the top byte.
            strokePaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawArc(segmentBounds, -33, 66, false, strokePaint);
            // Translations add up on the canvas, so consecutive arcs sit three stroke widths
            // apart.
            canvas.translate(3 * strokePaint.getStrokeWidth(), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width is the content height (speaker and first arc), plus three stroke widths per arc,
        // plus horizontal padding, plus one pixel. For example, content height 30 px, stroke 2 px
        // and no padding give 1 + 30 + 48 = 79. The height is kept as the superclass measured it.
        setMeasuredDimension(1 + (int) (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() + 3 * strokePaint.getStrokeWidth() * segmentCount + getPaddingLeft() + getPaddingRight()), getMeasuredHeight());
    }

    public void setVolume(float volume) {
        this.volume = volume;
        invalidate();
    }
}
