/*
 * A read-only text label that runs the same height bisection as the editable field, on the text as
 * displayed after any transformation method. A second pass then lowers the size 1px at a time
 * until the layout fits the height and no line is wider than the available width. The fit runs
 * again on setText, text changes, size changes and explicit setTextSize, which also resets the
 * size limit.
 */
package com.fenvilor.statusplayback.content;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fenvilor.TextEmojiLabel;
import com.fenvilor.emoji.EmojiSpanner;

public class StatusTextView extends TextEmojiLabel {
    private float baseTextSize;

    // Finds the largest text size that fits the height, then shrinks it until no line is wider than the view.
    private void fitTextToBounds() {
        // Zero means no limit recorded yet, so the current paint size is taken as the limit.
        if (this.baseTextSize == 0.0f) {
            this.baseTextSize = this.getPaint().getTextSize();
        }
        int width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // Without measured space there is nothing to fit against, so the call waits for
        // onSizeChanged.
        if (width <= 0) return;
        if (height <= 0) {
            return;
        }
        CharSequence text = this.getText();
        TransformationMethod transformationMethod = this.getTransformationMethod();
        if (transformationMethod != null) {
            // Measures the text as it is displayed, so a transformation that changes its
            // characters is accounted for.
            text = transformationMethod.getTransformation(text, this);
        }
        float maxSize = this.baseTextSize;
        float size = this.baseTextSize;
        TextPaint textPaint = new TextPaint(this.getPaint());
        float fittingSize = 2.0f;
        // Same bisection as the editable field: it stops when the fitting and failing sizes are
        // within 2px, or at once if the full limit fits.
        while (maxSize - fittingSize > 2.0f) {
            textPaint.setTextSize(size);
            EmojiSpanner.resizeEmojiSpans(text, textPaint);
            StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            if (layout.getHeight() <= height) {
                if (this.baseTextSize == size) {
                    fittingSize = size;
                    break;
                }
                fittingSize = size;
            } else {
                maxSize = size;
            }
            size = (fittingSize + maxSize) / 2.0f;
        }
        textPaint.setTextSize(fittingSize);
        // Loops while the size is above 2px, so at or below that it stops and applies the size
        // unchecked.
        while (textPaint.getTextSize() > 2.0f) {
            EmojiSpanner.resizeEmojiSpans(text, textPaint);
            StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            if (layout.getHeight() <= height) {
                int lineCount = layout.getLineCount();
                boolean fitsWidth = true;
                for (int line = 0; line < lineCount; line++) {
                    // getLineMax can exceed the width when a single word is too long to wrap, even
                    // though the total height fits.
                    if (layout.getLineMax(line) > width) {
                        fitsWidth = false;
                    }
                }
                if (fitsWidth) break;
            }
            // Steps down from the bisection result one pixel at a time, for example 24.56, 23.56,
            // 22.56, until every line fits.
            textPaint.setTextSize(textPaint.getTextSize() - 1.0f);
        }
        // Applied through the parent setter in pixels so baseTextSize keeps the caller's limit.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.getTextSize());
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        this.fitTextToBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            this.fitTextToBounds();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.fitTextToBounds();
    }

    public StatusTextView(Context context) {
        super(context);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // An explicit size becomes the new limit before refitting, so later fits never exceed it.
        this.baseTextSize = this.getPaint().getTextSize();
        this.fitTextToBounds();
    }

    public StatusTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StatusTextView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }
}
