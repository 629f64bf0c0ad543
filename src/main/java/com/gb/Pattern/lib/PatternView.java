/*
 * A 3×3 dot grid that turns touches into an ordered list of cells, reports it to a listener and
 * draws it. Touch events go through cellAt, which maps a point to a dot, and then addCell, which
 * appends the dot to the pattern list and notifies the listener with a copy. On lift, the listener
 * gets the finished pattern. displayMode and inStealthMode only change drawing; clearPattern
 * resets the list and the mode together. onMeasure keeps the view square, and all geometry splits
 * the width and height into thirds.
 */
package com.gb.Pattern.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A 3×3 grid of dots; a pattern is drawn by touching dots one after another. */
public class PatternView extends View {
    /** A dot of the grid. */
    public static class Cell {
        /**
         * Cells made by cellAt or addCell have row and column 0 to 2; Cell.of itself accepts any
         * ints.
         */
        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return new Cell(row, column);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Cell && ((Cell) other).row == row && ((Cell) other).column == column;
        }

        @Override
        public int hashCode() {
            // Gives 0 to 8 for the grid's dots, one number each and consistent with equals; for
            // example (1,2) gives 5, the same numbering PatternLockUtils.setPattern stores.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",column=" + column + ")";
        }
    }

    public enum DisplayMode {Correct, Wrong}

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Cells in the order they were touched; addCell's contains check keeps every dot in it at most
     * once.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Put back to Correct by clearPattern and by every new touch-down.
     */
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * When set, onDraw hides the path and the selected dots unless the mode is Wrong.
     */
    private boolean inStealthMode;
    private OnPatternListener listener;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
        if (listener != null)
            listener.onPatternCleared();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the spec modes and takes the smaller offered size for both sides, so the grid is
        // square.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private float centerX(int column) {
        // The middle of each third: with width 300, columns 0, 1 and 2 give 50, 150 and 250.
        return getWidth() * (column * 2 + 1) / 6f;
    }

    private float centerY(int row) {
        return getHeight() * (row * 2 + 1) / 6f;
    }

    /** The dot under the point, or null when the point is between dots. */
    private Cell cellAt(float x, float y) {
        // The cast truncates toward zero, so a point just left of or above the view still maps to
        // index 0 and is judged by distance. Only points a full third outside, or at or past the
        // far edge (index 3), are rejected by the range check.
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (row < 0 || row > 2 || column < 0 || column > 2)
            return null;
        // With width 300, the hit radius is about 33 and the dot centres are 100 apart, so the
        // points between the hit circles return null.
        float radius = getWidth() / 9f;
        float dx = x - centerX(column), dy = y - centerY(row);
        // Compares squared distance with the squared radius, which avoids a square root.
        return dx * dx + dy * dy <= radius * radius ? Cell.of(row, column) : null;
    }

    private void addCell(Cell cell) {
        // A null (the touch is between dots) or an already chosen dot changes nothing and raises
        // no callback.
        if (cell == null || pattern.contains(cell))
            return;
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            // a dot passed over on a straight line between two dots is taken too
            if ((last.row - cell.row) % 2 == 0 && (last.column - cell.column) % 2 == 0) {
                // The row and column differences are both even (0 or ±2), so their midpoint is a
                // grid dot. For example, (0,0) to (2,2) takes (1,1) and (0,0) to (0,2) takes
                // (0,1). The middle is added before the new cell, with no callback of its own.
                Cell middle = Cell.of((last.row + cell.row) / 2, (last.column + cell.column) / 2);
                if (!pattern.contains(middle))
                    pattern.add(middle);
            }
        }
        pattern.add(cell);
        // The listener gets a copy, so it can keep the list while the view goes on changing its
        // own.
        if (listener != null)
            listener.onPatternCellAdded(new ArrayList<>(pattern));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts from an empty pattern; only onPatternStart is called here,
                // not onPatternCleared.
                pattern.clear();
                displayMode = DisplayMode.Correct;
                if (listener != null)
                    listener.onPatternStart();
                addCell(cellAt(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                // Points batched into one move event are replayed in order before the current one,
                // so a fast swipe still catches the dots it crossed.
                for (int i = 0; i < event.getHistorySize(); i++)
                    addCell(cellAt(event.getHistoricalX(i), event.getHistoricalY(i)));
                addCell(cellAt(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                // A lift that touched no dot reports nothing; otherwise the pattern stays drawn
                // until something clears it.
                if (listener != null && !pattern.isEmpty())
                    listener.onPatternDetected(new ArrayList<>(pattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture empties the pattern and tells the listener through
                // onPatternCleared.
                clearPattern();
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Wrong mode always shows the path, even in stealth mode, so a failed pattern is visible.
        boolean showPath = !inStealthMode || displayMode == DisplayMode.Wrong;
        int pathColor = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0, 150, 136);
        // The line width scales with the view: width 400 gives 10 pixels.
        paint.setStrokeWidth(getWidth() / 40f);
        paint.setColor(pathColor);
        // The lines are drawn before the circles, so the dots sit on top of the path.
        if (showPath)
            for (int i = 1; i < pattern.size(); i++) {
                Cell from = pattern.get(i - 1), to = pattern.get(i);
                canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
            }
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 3; column++) {
                // Without a shown path, every dot is drawn grey and small, so nothing tells which
                // dots were chosen.
                boolean selected = showPath && pattern.contains(Cell.of(row, column));
                paint.setColor(selected ? pathColor : Color.GRAY);
                // A selected dot has radius width/18 and any other width/30; with width 360 that
                // is 20 against 12.
                canvas.drawCircle(centerX(column), centerY(row), getWidth() / (selected ? 18f : 30f), paint);
            }
    }
}
