/*
 * Shows a pattern prompt and reacts to the result of each drawn pattern. isPatternCorrect decides
 * between two paths: onConfirmed, which picks the next screen from the launching intent's extras
 * and then finishes, or the wrong-pattern path, which flags the error, counts the attempt and
 * vibrates. The right button opens a DialogPattern with this activity as its callback. A
 * successful restore in that dialog leads to SetPatternActivity2 and carries over the same message
 * extras that onConfirmed would forward.
 */
package com.gb.Pattern.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gb.Pattern.simple.app.SetPatternActivity2;
import com.gb.Pattern.simple.util.PatternLockUtils;
import com.gb.atnfas.GB;
import com.gb.atnfas.HideChats;
import com.pro100svitlo.lockpattern.DialogPattern;
import com.pro100svitlo.lockpattern.interfaces.DialogInterface;
import com.fenvilor.Conversation;
import com.fenvilor.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPatternActivity extends BasePatternActivity implements DialogInterface, PatternView.OnPatternListener {
	/**
	 * jid, parcelable and selectedMessageId are read from the launching intent in onCreate and
	 * passed on unchanged by onConfirmed and passRestoreConfirmed.
	 */
	String jid;
	Parcelable parcelable;
	long selectedMessageId ;
	private float mDisplayDensity;
	private DialogInterface mDialogCallback;
	/**
	 * Raised only in onWrongPattern and saved under KEY_NUM_FAILED_ATTEMPTS, so the count survives
	 * the activity being recreated.
	 */
	protected int mNumFailedAttempts;
	private static final String KEY_NUM_FAILED_ATTEMPTS = "num_failed_attempts";

	public static final int RESULT_FORGOT_PASSWORD = 1;

	protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {		return true;	}
	protected boolean isStealthModeEnabled() {
		return false;
	}

	protected void onCancel() {
		setResult(RESULT_CANCELED);
		PatternLockUtils.OnBack(this);
	}

	protected void onConfirmed() {
		// The branch order matters: "selected_msg" is checked before "r", so an intent carrying
		// both extras reopens the conversation.
		if (GB.IsGB.equals("GB")) {
			if(getIntent().hasExtra("selected_msg")) {
				GB.log("onConfirmed", "llllll");
				Intent messageIntent    =   new   Intent(ConfirmPatternActivity.this ,Conversation.class);
				// With CLEAR_TOP, any activities above an existing conversation screen in the task
				// are closed instead of a new copy being stacked on them.
				messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				messageIntent.putExtra("jid",jid);
				messageIntent.putExtra("selected_msg","open");
				messageIntent.putExtra(GB.getParcelableExtraKey(),parcelable);
				messageIntent.putExtra(GB.getMessageIdKey(true),selectedMessageId);
				startActivity(messageIntent);
				finish();
			}else if (getIntent().hasExtra("r")) {
				startActivity(new Intent(this, HideChats.class));
				finish();
			}else {
				// Each string in the "array" extra goes to GB.updateChat with 1 before the home
				// screen opens; an empty list skips the loop.
				ArrayList array = getIntent().getParcelableArrayListExtra("array");
				if(!array.isEmpty()) {
					for (String str : (ArrayList<String>) array) {
						GB.updateChat(1, str);
					}
				}
				Toast.makeText(ConfirmPatternActivity.this, GB.done, Toast.LENGTH_SHORT).show();
				Intent intent=new Intent(ConfirmPatternActivity.this, HomeActivity.class);
				intent.putExtra("uu","uu");
				startActivity(intent);
				finish();
			}}else{
			startActivity(new Intent(this, SetPatternActivity2.class));
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parcelable = getIntent().getParcelableExtra(GB.getParcelableExtraKey());
		// A missing message id defaults to 0.
		selectedMessageId   =   getIntent().getLongExtra(GB.getMessageIdKey(true),0);
		jid =getIntent().getStringExtra("jid");
		mPatternView.setInStealthMode(isStealthModeEnabled());
		mPatternView.setOnPatternListener(this);

		mLeftButton.setText(GB.getstr("btn_action_Cancel"));
		mLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onCancel();
			}
		});

		mRightButton.setText(GB.getstr("forgot_Pass_title"));
		mRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onForgotPassword();
			}
		});

		ViewAccessibilityCompat.announceForAccessibility(mMessageText, mMessageText.getText());

		// A fresh start resets the counter, while recreation restores the saved value.
		if (savedInstanceState == null) {
			mNumFailedAttempts = 0;
		} else {
			mNumFailedAttempts = savedInstanceState.getInt(KEY_NUM_FAILED_ATTEMPTS);
		}
		// onForgotPassword hands this field to the dialog builder, so the dialog's results come
		// back to this activity.
		mDialogCallback = this;
	}

	protected void onForgotPassword() {
		mDisplayDensity = getResources().getDisplayMetrics().density;

		// The dialog accepts answers of 4 to 20 characters and keeps them hidden; its outcome
		// arrives through passRestoreConfirmed or passRestoreFailed.
		DialogPattern dialog = new DialogPattern.Builder(this, mDisplayDensity,
				1, mDialogCallback)
				.setTitleStr(GB.getString(ConfirmPatternActivity.this, GB.getstr("forgot_Pass_title"))) 
				.setMessageStr(GB.getString(ConfirmPatternActivity.this, GB.getstr("dialog_restore_Pass_message"))) 
				.setPositiveStr(GB.getString(ConfirmPatternActivity.this, GB.getstr("dialog_restore_Pass_pos"))) 
				.setNegativeStr(GB.getString(ConfirmPatternActivity.this, GB.getstr("dialog_restore_Pass_neg"))) 
				.setMinAnswerLength(4) 
				.setMaxAnswerLength(20) 
				.setShowAnswerBoolean(false) 
				.build();
		dialog.show();
	}

	@Override
	public void onPatternCellAdded(List<PatternView.Cell> pattern) {
	}

	@Override
	public void onPatternCleared() {
		// Drops any clear still queued from a wrong attempt, because the pattern is already
		// cleared.
		removeClearPatternRunnable();
	}

	@Override
	public void onPatternDetected(List<PatternView.Cell> pattern) {
		if (isPatternCorrect(pattern)) {
			onConfirmed();
		} else {
			mMessageText.setText(GB.getstr("Title_patternError"));
			mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
			// The wrong state stays visible until the posted runnable clears it; onPatternStart
			// cancels that runnable and restores Correct mode, so a new stroke is not wiped
			// partway through.
			postClearPatternRunnable();
			ViewAccessibilityCompat.announceForAccessibility(mMessageText, mMessageText.getText());

			onWrongPattern();

			// Vibrate on wrong pattern
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrates for 200 milliseconds.
			v.vibrate(200);
		}
	}

	@Override
	public void onPatternStart() {
		removeClearPatternRunnable();
		mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_NUM_FAILED_ATTEMPTS, mNumFailedAttempts);
	}

	protected void onWrongPattern() {
		mNumFailedAttempts++;
	}

	@Override
	public void passRestoreConfirmed() {
		Intent i = new Intent(ConfirmPatternActivity.this, SetPatternActivity2.class);
		// The "ab" extra is always added; the message extras are added only when "selected_msg" is
		// present, mirroring the first branch of onConfirmed.
		i.putExtra("ab","ab");
		if (getIntent().hasExtra("selected_msg")) {
			i.putExtra("jid",jid);
			i.putExtra("selected_msg","open");
			i.putExtra(GB.getParcelableExtraKey(),parcelable);
			i.putExtra(GB.getMessageIdKey(true),selectedMessageId);
			GB.log("passrestore", "done");
		}
		startActivity(i);
		Toast.makeText(this, GB.getstr("snack_forgot_Pass_Success"), Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void passRestoreFailed() {
		// Failure only shows a toast; the activity stays open so another pattern can be drawn.
		Toast.makeText(this, GB.getstr("snack_forgot_Pass_Failed"), Toast.LENGTH_LONG).show();
	}

	@Override
	public void secondPassCreated(String newPass, EditText editTextNewPass) {
	}

	@Override
	public void setSecondPassCanceled() { }

}
