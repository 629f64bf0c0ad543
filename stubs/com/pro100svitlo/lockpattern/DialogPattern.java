/*
 * Stand-in for the lock-pattern library's recovery dialog (com.pro100svitlo.lockpattern), which no
 * package registry serves. In create mode it keeps the typed answer (of the allowed length); in restore
 * mode (mode 1) it compares the typed answer with the kept one. Built on android.app.AlertDialog.
 */
package com.pro100svitlo.lockpattern;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pro100svitlo.lockpattern.interfaces.DialogInterface;

public class DialogPattern {
    private static final int MODE_RESTORE = 1;
    private static final String KEY_ANSWER = "answer";

    private final Builder builder;

    private DialogPattern(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.context;
        final SharedPreferences prefs = context.getSharedPreferences("lockpattern", Context.MODE_PRIVATE);
        final EditText answer = new EditText(context);
        answer.setId(android.R.id.edit);
        answer.setInputType(InputType.TYPE_CLASS_TEXT
                | (builder.showAnswer ? InputType.TYPE_TEXT_VARIATION_NORMAL : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        answer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxAnswerLength)});
        FrameLayout frame = new FrameLayout(context);
        int padding = (int) (20 * builder.density);
        frame.setPadding(padding, 0, padding, 0);
        frame.addView(answer);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(builder.title).setMessage(builder.message)
                .setView(frame).setPositiveButton(builder.positive, null)
                .setNegativeButton(builder.negative, (d, which) -> {
                    if (builder.mode != MODE_RESTORE)
                        builder.callback.setSecondPassCanceled();
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String typed = answer.getText().toString();
            if (builder.mode == MODE_RESTORE) {
                dialog.dismiss();
                if (typed.equals(prefs.getString(KEY_ANSWER, null)))
                    builder.callback.passRestoreConfirmed();
                else
                    builder.callback.passRestoreFailed();
            } else if (typed.length() < builder.minAnswerLength) {
                answer.setError("At least " + builder.minAnswerLength + " characters");
            } else {
                prefs.edit().putString(KEY_ANSWER, typed).apply();
                dialog.dismiss();
                builder.callback.secondPassCreated(typed, answer);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final float density;
        private final int mode;
        private final DialogInterface callback;
        private String title, message, positive, negative;
        private int minAnswerLength = 1;
        private int maxAnswerLength = Integer.MAX_VALUE;
        private boolean showAnswer = true;

        public Builder(Context context, float density, int mode, DialogInterface callback) {
            this.context = context;
            this.density = density;
            this.mode = mode;
            this.callback = callback;
        }

        public Builder setTitleStr(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessageStr(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveStr(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder setNegativeStr(String negative) {
            this.negative = negative;
            return this;
        }

        public Builder setMinAnswerLength(int minAnswerLength) {
            this.minAnswerLength = minAnswerLength;
            return this;
        }

        public Builder setMaxAnswerLength(int maxAnswerLength) {
            this.maxAnswerLength = maxAnswerLength;
            return this;
        }

        public Builder setShowAnswerBoolean(boolean showAnswer) {
            this.showAnswer = showAnswer;
            return this;
        }

        public DialogPattern build() {
            return new DialogPattern(this);
        }
    }
}
