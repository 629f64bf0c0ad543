/*
 * An editable text field that shrinks its text until the wrapped content fits the measured height.
 * It fits again whenever the text, text size, typeface or view size changes. baseTextSize is the
 * upper limit: it is taken from the paint on the first fit or on any explicit setTextSize call.
 * The fit applies its result through super.setTextSize, so the limit is not overwritten. Emoji
 * spans in the text are resized to each trial size.
 */
package com.fenvilor.statusplayback.content;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.fenvilor.MentionableEntry;
import com.fenvilor.emoji.EmojiSpanner;

public class StatusEditText extends MentionableEntry {
    private float baseTextSize;

    // Binary search for the largest text size (up to the base size) whose layout fits the available height.
    private void fitTextToBounds() {
        // Zero means no limit has been recorded yet, so the current paint size becomes the limit.
        if (this.baseTextSize == 0.0f) {
            this.baseTextSize = this.getPaint().getTextSize();
        }
        int width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // Before the first measurement the space is zero or less, so fitting is skipped until
        // onSizeChanged.
        if (width <= 0) return;
        if (height <= 0) {
            return;
        }
        Editable text = this.getText();
        float maxSize = this.baseTextSize;
        float size = this.baseTextSize;
        // Trial sizes go on a copy of the paint, so the view's own size only changes once, at the
        // end.
        TextPaint textPaint = new TextPaint(this.getPaint());
        // Two pixels is the floor; if nothing larger fits, or the limit is 4 or less so the loop
        // never runs, 2 is applied.
        float fittingSize = 2.0f;
        // Bisects until the fitting and failing sizes are within 2px: with a limit of 40 and a
        // height that fits up to 25, the trials are 40, 21, 30.5, 25.75, 23.375 and 24.5625,
        // ending at 24.5625.
        while (maxSize - fittingSize > 2.0f) {
            textPaint.setTextSize(size);
            EmojiSpanner.resizeEmojiSpans(text, textPaint);
            StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            if (layout.getHeight() <= height) {
                // If the full limit fits on the first trial, it is used at once without bisecting.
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
        EmojiSpanner.resizeEmojiSpans(text, textPaint);
        // Calls the parent setter directly so the override does not reset baseTextSize to the
        // shrunk size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittingSize);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.baseTextSize = this.getPaint().getTextSize();
        this.fitTextToBounds();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.fitTextToBounds();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        this.fitTextToBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            this.fitTextToBounds();
            int selectionStart = this.getSelectionStart();
            int selectionEnd = this.getSelectionEnd();
            // Both ends are −1 when there is no selection, and then nothing is restored.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                this.setSelection(0);
                // The saved selection is restored in a posted task, after the reset to 0 and the
                // size change above have been handled.
                this.post(() -> this.setSelection(selectionStart, selectionEnd));
            }
        }
    }

    public StatusEditText(Context context) {
        super(context);
    }

    public StatusEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StatusEditText(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }
}
