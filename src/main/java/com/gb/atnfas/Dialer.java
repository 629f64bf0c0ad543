/*
 * Provides a number pad screen where the digit buttons insert their tag text at the cursor and a
 * delete button removes the character before it. The call and msg handlers check the typed number
 * the same way. An empty number, or one of nine characters or fewer, is rejected. When GB.IsGB
 * equals "GB", spaces are removed and a leading "+" or "00" is required and then stripped. The
 * digits plus a fixed server suffix form a jid, and the handler goes on only if GB.getJidType does
 * not return 1.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.fenvilor.Conversation;

public class Dialer extends Activity {
	public void hideKeyboard(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * The length test runs before spaces are stripped, so spaces count toward the minimum of ten
	 * characters. For example, "+34 600 123 456" is 15 characters and becomes "34600123456".
	 * Unlike msg, this handler rejects any input containing "-".
	 */
	public void call(View v) {
		EditText edit = (EditText) findViewById(GB.getID("editText1", "id", this));
		String input = edit.getText().toString();
		if (input == null || input.trim().equals(""))
			if (GB.getLanguage())
				Toast.makeText(this, "يرجى كتابة رقم ما", Toast.LENGTH_LONG).show();
			else
				Toast.makeText(this, "Please Enter Number", Toast.LENGTH_LONG).show();
		else if (input.length() > 9) {
			if (GB.IsGB.equals("GB")) {
				if (input.contains("-")) {
					if (GB.getLanguage())
						GB.ShowToast("هذا الرقم غير صحيح!");
					else
						GB.ShowToast("This number is incorrect!!");
					return;
				}
				else {
					if (input.contains(" "))
						input = input.replace(" ", "");
					// replace removes every "+" in the input, not only the leading one. A "00"
					// prefix loses just its first two characters, so "0034600123456" becomes
					// "34600123456".
					if (input.startsWith("+"))
						input = input
								.replace("+", "");
					else if (input.startsWith("00"))
						input = input.substring(2);
					else {
						if (GB.getLanguage()) {
							GB.ShowToast("يرجى إضافة النداء الدولي قبل الرقم مثال : 00966 او 966+");
							return;
						}
						else {
							GB.ShowToast("please add number in International Format exe: 0034 - +34");
							return;
						}
					}
					String opened_raw_jid = input + "@s.whatsapp.net";
					int jid_type = GB.getJidType(opened_raw_jid);
					// When the type is not 1, the digits without prefix or suffix are passed to
					// GB.dialNumber.
					if (jid_type != 1)
						GB.dialNumber(this, input);
				}
			}
			else
				GB.ShowToast("Called!!!");
		} 
		else {
			if (GB.getLanguage())
				GB.ShowToast("هذا الرقم غير صحيح!");
			else
				GB.ShowToast("This number is incorrect!!");
			return;
		}
	}

	public void deleteNumber(View v) {
		EditText edit = (EditText) findViewById(GB.getID("editText1", "id", this));
		if (edit.getText().toString().length() == 0)
			return;
		// With the cursor after "3" in "12345", position is 3, so the text becomes "1245" and the
		// cursor goes back to 2. At position 0 there is nothing before the cursor, so nothing is
		// deleted.
		int position = edit.getSelectionEnd();
		if (position > 0) {
			Editable text = edit.getText();
			text.delete(position - 1, position);
			// setSelection comes after setText so the cursor stays where the character was
			// removed.
			edit.setText(text);
			edit.setSelection(position - 1);
		}
	}

	public void inputNumber(View v) {
		EditText edit = (EditText) findViewById(GB.getID("editText1", "id", this));
		Editable text = edit.getText();
		// Each digit button carries the character it types as its view tag.
		String key = v.getTag().toString();
		text.insert(edit.getSelectionStart(), key);
	}
	
	/**
	 * Uses the same checks as call, without the "-" rejection, and opens a chat instead of
	 * dialing.
	 */
	public void msg(View v) {
		EditText edit = (EditText) findViewById(GB.getID("editText1", "id", this));
		String input = edit.getText().toString();
		if (input == null || input.trim().equals(""))
			if (GB.getLanguage())
				Toast.makeText(this, "يرجى كتابة رقم ما", Toast.LENGTH_LONG).show();
			else
				Toast.makeText(this, "Please Enter Number", Toast.LENGTH_LONG).show();
		else if (input.length() > 9) {
			if (GB.IsGB.equals("GB")) {
				if (input.contains(" "))
					input = input.replace(" ", "");
				if (input.startsWith("+"))
					input = input
							.replace("+", "");
				else if (input.startsWith("00"))
					input = input.substring(2);
				else {
					if (GB.getLanguage()) {
						GB.ShowToast("يرجى إضافة النداء الدولي قبل الرقم مثال : 00966 او 966+");
						return;
					}
					else {
						GB.ShowToast("please add number in International Format exe: 0034 - +34");
						return;
					}
				}
				String opened_raw_jid = input + "@s.whatsapp.net";
				int jid_type = GB.getJidType(opened_raw_jid);
				if (jid_type != 1) {
					// Conversation receives the full jid, suffix included, in the "jid" extra.
					Intent intent = new Intent(this, Conversation.class);
					intent.putExtra("jid", opened_raw_jid);
					startActivity(intent);
				}
			}
			else
				GB.ShowToast("Opened Chat!!!");
		} 
		else {
			if (GB.getLanguage())
				GB.ShowToast("هذا الرقم غير صحيح!");
			else
				GB.ShowToast("This number is incorrect!!");
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(GB.getlayout("dialer_main", this));
		ImageButton call = (ImageButton) findViewById(GB.getID("call_btn", "id",
				this));
		call.setColorFilter(Color.GREEN);
		ImageButton msg = (ImageButton) findViewById(GB.getID("msg_btn", "id",
				this));
		msg.setColorFilter(Color.GREEN);
		EditText editText = (EditText) findViewById(GB.getID("editText1", "id",
				this));
		editText.setGravity(Gravity.CENTER);
		// Every focus change hides the soft keyboard, so input comes from the on-screen pad.
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				hideKeyboard(v);
			}
		});
		ImageButton back = (ImageButton) findViewById(GB.getID("ImageButton3", "id", this));
		back.setColorFilter(Color.WHITE);
	}

}
