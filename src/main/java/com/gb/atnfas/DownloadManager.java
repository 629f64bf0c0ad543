/*
 * Shows download choices for a single contact, identified by the "jid" intent extra. onCreate
 * loads the preference XML and opens an editor on the file named by Name. It then has UpdateKey
 * add five checkboxes whose keys end in the jid, and calls setEnabled to sync them. While the
 * screen is resumed, each preference change runs setKey, which saves the box state under a
 * prefix-plus-jid key, and then setEnabled again.
 */
package com.gb.atnfas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import com.fenvilor.BasePreferenceActivity;

public class DownloadManager extends BasePreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	private String jid;
	CheckBoxPreference use_privacy;
	CheckBoxPreference video;
	CheckBoxPreference image;
	CheckBoxPreference audio;
	CheckBoxPreference document;

	/**
	 * Static and set on each onCreate from the "notifyAll" extra. When true, leaving the screen
	 * with Back opens CustomChats.
	 */
	static boolean Isback = false;

	/**
	 * The master checkbox goes into the "use_privacy" category and the four media boxes go into
	 * "privacy". Each key is built by appending "_" and the jid.
	 */
	private void UpdateKey() {
		PreferenceCategory privacy = (PreferenceCategory) findPreference("privacy");
		PreferenceCategory use_privacy_home = (PreferenceCategory) findPreference("use_privacy");
		use_privacy = new CheckBoxPreference(this);
		use_privacy.setKey("use_privacy_jid" + "_" + jid);
		use_privacy.setTitle(GB.getID("settings_download_manager_use_custom",
				"string", this));
		use_privacy_home.addPreference(use_privacy);
		video = new CheckBoxPreference(this);
		video.setKey("video_" + jid);
		video.setTitle(GB
				.getID("download_manager_video", "string", this));
		privacy.addPreference(video);
		image = new CheckBoxPreference(this);
		image.setKey("image_" + jid);
		image.setTitle(GB
				.getID("download_manager_image", "string", this));
		privacy.addPreference(image);
		audio = new CheckBoxPreference(this);
		audio.setKey("audio_" + jid);
		audio.setTitle(GB
				.getID("download_manager_audio", "string", this));
		privacy.addPreference(audio);
		document = new CheckBoxPreference(this);
		document.setKey("document_" + jid);
		document.setTitle(GB
				.getID("download_manager_doc", "string", this));
		privacy.addPreference(document);
	}

	private boolean getEnabled() {
		return GB.getJidBoolean("use_privacy_jid", jid);
	}

	/**
	 * The four media boxes are usable only while the master box is checked. Their on and off
	 * summaries come from the "_sub" and "_sub1" strings, each formatted with GB.getContactName().
	 * Unchecking the master box clears all eight summaries to null.
	 */
	private void setEnabled() {

		image.setEnabled(use_privacy.isChecked());
		video.setEnabled(use_privacy.isChecked());
		audio.setEnabled(use_privacy.isChecked());
		document.setEnabled(use_privacy.isChecked());
		String subtitle;
		if (use_privacy.isChecked()) {
			subtitle = GB.getString("download_manager_video_sub1", this);
			subtitle = String.format(subtitle, GB.getContactName());
			video.setSummaryOff(subtitle);
			subtitle = GB.getString("download_manager_video_sub", this);
			subtitle = String.format(subtitle, GB.getContactName());
			video.setSummaryOn(subtitle);
			subtitle = GB.getString("download_manager_image_sub1", this);
			subtitle = String.format(subtitle, GB.getContactName());
			image.setSummaryOff(subtitle);
			subtitle = GB.getString("download_manager_image_sub", this);
			subtitle = String.format(subtitle, GB.getContactName());
			image.setSummaryOn(subtitle);
			subtitle = GB.getString("download_manager_audio_sub1", this);
			subtitle = String.format(subtitle, GB.getContactName());
			audio.setSummaryOff(subtitle);
			subtitle = GB.getString("download_manager_audio_sub", this);
			subtitle = String.format(subtitle, GB.getContactName());
			audio.setSummaryOn(subtitle);
			subtitle = GB.getString("download_manager_doc_sub1", this);
			subtitle = String.format(subtitle, GB.getContactName());
			document.setSummaryOff(subtitle);
			subtitle = GB.getString("download_manager_doc_sub", this);
			subtitle = String.format(subtitle, GB.getContactName());
			document.setSummaryOn(subtitle);
		} else {
			video.setSummaryOff(null);
			video.setSummaryOn(null);
			image.setSummaryOff(null);
			image.setSummaryOn(null);
			audio.setSummaryOff(null);
			audio.setSummaryOn(null);
			document.setSummaryOff(null);
			document.setSummaryOn(null);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed runs first. Afterwards, a set flag opens CustomChats with type "a"
		// and is cleared so it does not fire again.
		if (Isback) {
			Intent intent = new Intent(this, CustomChats.class);
			intent.putExtra("type", "a");
			startActivity(intent);
			Isback = false;
			this.finish();
		}
	}

	public static final String Name = "GBMods_DownloadManager";
	public SharedPreferences.Editor editor = null;

	/**
	 * findPreference returns null for keys with no preference on screen, and such keys are
	 * ignored. The saved key keeps the text before the first "_". So "video_X" is stored again as
	 * "video_X", but "use_privacy_jid_X" is stored as "use_X".
	 */
	private void setKey(Preference preference, String key) {
		if (preference != null) {
			String title = preference.getKey();
			if (preference instanceof CheckBoxPreference) {
				title = title.substring(0, title.indexOf("_")) + "_" + key;
				boolean bool = ((CheckBoxPreference) preference).isChecked();
				editor.putBoolean(title, bool);
				editor.commit();
			} 
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent.hasExtra("jid")) {
			jid = intent.getExtras().getString("jid");
		}
		if (intent.hasExtra("notifyAll")) {
			Isback = intent.getExtras().getBoolean("notifyAll");
		} else {
			Isback = false;
		}
		GB.SetSharedPrivacy(getPreferenceManager(), Name);

		addPreferencesFromResource(GB.getID("gb_downloadmanager", "xml", this));
		GB.SetSharedPrivacy(getPreferenceManager(), Name);
		// Writes go straight to the private file named by Name.
		editor = getBaseContext().getSharedPreferences(Name, Context.MODE_PRIVATE).edit();

		// UpdateKey must run before setEnabled, which reads the checkboxes it creates.
		UpdateKey();
		setEnabled();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The listener is removed here and added again in onResume, so changes are handled only
		// while the screen is in the foreground.
		getPreferenceScreen().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);
		setEnabled();
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs,
			String key) {
		Preference pref = findPreference(key);
		setKey(pref, jid);
		setEnabled();
	}

}
