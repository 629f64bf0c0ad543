/*
 * Stores a pattern in a private settings file as a string of dot numbers and gives pattern screens
 * a way to close.
 */
package com.gb.Pattern.simple.util;

import android.app.Activity;
import android.content.Context;

import com.gb.Pattern.lib.PatternView;

import java.util.List;

/** Keeps the lock pattern and leaves a pattern screen. */
public class PatternLockUtils {
    public static final String PREFS = "pattern_lock";
    public static final String KEY_PATTERN = "pattern";

    /** Keeps the pattern as its dots' numbers (0 to 8, row by row). */
    public static void setPattern(List<PatternView.Cell> pattern, Context context) {
        StringBuilder numbers = new StringBuilder();
        // For example, cells (0,0), (1,1) and (2,2) give "048". Each dot is one digit, so the
        // string has one character per cell, with the same numbering as Cell.hashCode.
        for (PatternView.Cell cell : pattern)
            numbers.append(cell.row * 3 + cell.column);
        // apply writes to disk in the background; reads through the same preferences see the new
        // value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PATTERN, numbers.toString()).apply();
    }

    /** Leaves the pattern screen without unlocking. */
    public static void OnBack(Activity activity) {
        activity.finish();
    }
}
