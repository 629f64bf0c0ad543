/*
 * Builds the common pattern screen from layout and view ids looked up by name, and lets subclasses
 * schedule a delayed clearing of the drawn pattern. onCreate fills the four view fields, so it
 * must run before the other methods. postClearPatternRunnable cancels any pending clear and then
 * posts a new one on the pattern view's queue, so at most one clear is ever waiting.
 */
package com.gb.Pattern.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gb.atnfas.GB;

/** A pattern screen: a message, the pattern grid and a left and a right button. */
public class BasePatternActivity extends Activity {
    /**
     * Wait in milliseconds between postClearPatternRunnable and the grid being emptied.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLIS = 2000;

    protected TextView mMessageText;
    protected PatternView mPatternView;
    protected Button mLeftButton;
    protected Button mRightButton;

    /**
     * One shared instance, so removeCallbacks can find and cancel exactly what postDelayed queued.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            mPatternView.clearPattern();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getlayout("pl_base_pattern_activity", this));
        mMessageText = (TextView) findViewById(GB.getID("pl_message_text", "id", this));
        mPatternView = (PatternView) findViewById(GB.getID("pl_pattern", "id", this));
        mLeftButton = (Button) findViewById(GB.getID("pl_left_button", "id", this));
        mRightButton = (Button) findViewById(GB.getID("pl_right_button", "id", this));
    }

    protected void removeClearPatternRunnable() {
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    protected void postClearPatternRunnable() {
        // Dropping the earlier post first makes a repeated call restart the two-second wait
        // instead of queueing a second clear.
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLIS);
    }
}
