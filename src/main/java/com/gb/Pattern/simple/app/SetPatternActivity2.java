/*
 * Leads the user through choosing a pattern. The first draw is kept in firstPattern and the second
 * is compared with it. A match saves the pattern through PatternLockUtils and opens the
 * recovery-answer dialog; a mismatch starts over with the grid in Wrong mode. Both dialog outcomes
 * end in goOn, which opens the chat when a "jid" extra came and finishes with RESULT_OK. After
 * each attempt, the base class's delayed clear is posted, and it is cancelled as soon as the grid
 * is touched or cleared.
 */
package com.gb.Pattern.simple.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenvilor.Conversation;
import com.gb.Pattern.lib.BasePatternActivity;
import com.gb.Pattern.lib.PatternView;
import com.gb.Pattern.simple.util.PatternLockUtils;
import com.gb.atnfas.GB;
import com.pro100svitlo.lockpattern.DialogPattern;
import com.pro100svitlo.lockpattern.interfaces.DialogInterface;

import java.util.List;

/**
 * Sets a new lock pattern: drawn once, then again to confirm; then the recovery answer. Started with a
 * chat's extras ("jid", ...), it goes on to that chat.
 */
public class SetPatternActivity2 extends BasePatternActivity implements PatternView.OnPatternListener, DialogInterface {
    /**
     * Null while waiting for the first draw; otherwise it holds the copy that onPatternDetected
     * received.
     */
    private List<PatternView.Cell> firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageText.setText(GB.getstr("pl_draw_new_pattern"));
        mPatternView.setOnPatternListener(this);
        mLeftButton.setText(GB.getstr("btn_action_Cancel"));
        mLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Only the cancel button is shown; the flow moves on by drawing.
        mRightButton.setVisibility(View.GONE);
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (firstPattern == null) {
            // The view hands over a copy, so later drawing does not change the kept pattern.
            firstPattern = pattern;
            mMessageText.setText(GB.getstr("pl_confirm_pattern"));
            postClearPatternRunnable();
        } else if (firstPattern.equals(pattern)) {
            // Reached only when List.equals finds the same cells in the same order; the same dots
            // in another order count as different. The pattern is stored before the dialog opens,
            // so it stays saved even if the answer step is cancelled.
            PatternLockUtils.setPattern(pattern, this);
            // Answers must be 4 to 20 characters long.
            new DialogPattern.Builder(this, getResources().getDisplayMetrics().density, 0, this)
                    .setTitleStr(getString(GB.getstr("dialog_create_Pass_title")))
                    .setMessageStr(getString(GB.getstr("dialog_create_Pass_message")))
                    .setPositiveStr(getString(GB.getstr("dialog_create_Pass_pos")))
                    .setNegativeStr(getString(GB.getstr("dialog_create_Pass_neg")))
                    .setMinAnswerLength(4)
                    .setMaxAnswerLength(20)
                    .build().show();
        } else {
            // Forgetting the first pattern makes the next draw count as a new first one.
            firstPattern = null;
            mMessageText.setText(GB.getstr("pl_patterns_differ"));
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
        }
    }

    @Override
    public void onPatternStart() {
        // A new touch cancels a pending clear, which would otherwise wipe the pattern being drawn.
        removeClearPatternRunnable();
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    private void goOn() {
        // All incoming extras are passed on, so the chat screen gets the jid and anything else
        // that came with it.
        if (getIntent().hasExtra("jid"))
            startActivity(new Intent(this, Conversation.class).putExtras(getIntent()));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void secondPassCreated(String newPass, EditText editTextNewPass) {
        goOn();
    }

    @Override
    public void setSecondPassCanceled() {
        // Cancelling the answer dialog still ends the flow as a success, as creating an answer
        // does.
        goOn();
    }

    @Override
    public void passRestoreConfirmed() {
    }

    @Override
    public void passRestoreFailed() {
    }
}
