/*
 * Main settings hub that inflates the gb_settings screen and sends each tapped entry to a
 * sub-screen, a web link, a share sheet or an email chooser. When an intent carries the right
 * extras, onCreate instead stores a key/value pair and finishes at once. The language list sets
 * GB.isrestart itself, as do sub-screens such as the media screen, and a back press here ends the
 * whole process once that static flag is set.
 */
package com.gb.atnfas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;

import com.gb.Themes.CustomizedListView;
import com.gb.atnfas.CodesOther.PreferenceScreen.Chat.content;
import com.gb.recyclerview.Auto_message;
import com.fenvilor.SettingsActivity;

import java.util.Locale;

public class GBPreference extends SettingsActivity implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener 
{	
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes the activity first, and System.exit(0) then kills the
		// process only when a restart was flagged; otherwise back behaves normally.
		super.onBackPressed();
		if(GB.isrestart)
		{

			System.exit(0);
		}
		

	}
		        
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		GB.setStyle(this);
		super.onCreate(savedInstanceState);
		GB.SetShared(this.getPreferenceManager());
		addPreferencesFromResource(getResources().getIdentifier("gb_settings", "xml", getPackageName()));
		
		// With the extra "q" present, GB.putString runs and the screen closes only when both "n" and "m"
		// are non-null. Otherwise the screen opens normally.
		if (getIntent().hasExtra("q"))
		{
			String n = getIntent().getStringExtra("n");
			String m = getIntent().getStringExtra("m");			
			if (n != null && m != null)
			{
				GB.putString(n, m);
				finish();
			}
			
	
		}
		

		// finish() does not return from onCreate, so these listeners are still attached on the
		// intent path above; every listed entry shares onPreferenceClick as its handler.
		findPreference("updates_key").setOnPreferenceClickListener(this);
		findPreference("gbinsta_project").setOnPreferenceClickListener(this);
		findPreference("chat_colors").setOnPreferenceClickListener(this);
		findPreference("chats_colors").setOnPreferenceClickListener(this);
		findPreference("others_key").setOnPreferenceClickListener(this);
		findPreference("gb_lock").setOnPreferenceClickListener(this);
		findPreference("widget_key").setOnPreferenceClickListener(this);
		findPreference("popup_key").setOnPreferenceClickListener(this);
		findPreference("themes_key").setOnPreferenceClickListener(this);
		findPreference("logs_key").setOnPreferenceClickListener(this);
		findPreference("media_sharing_key").setOnPreferenceClickListener(this);
		findPreference("download_themes").setOnPreferenceClickListener(this);
		findPreference("clean_whatsapp_screen").setOnPreferenceClickListener(this);
		findPreference("gb_fonts").setOnPreferenceClickListener(this);
		findPreference("gb_auto_reply_key").setOnPreferenceClickListener(this);
		
		
		findPreference("about").setOnPreferenceClickListener(this);
		findPreference("facebook").setOnPreferenceClickListener(this);
		findPreference("twitter").setOnPreferenceClickListener(this);
		findPreference("share").setOnPreferenceClickListener(this);		
		findPreference("report").setOnPreferenceClickListener(this);		
		findPreference("settings_faq").setOnPreferenceClickListener(this);
		findPreference("Thanks").setOnPreferenceClickListener(this);
		findPreference("google_plus").setOnPreferenceClickListener(this);
		
		ListPreference lp = (ListPreference) findPreference("gb_language_key");
		// Returning true lets the new language value be saved; nothing is applied here beyond the
		// restart flag and a locale-dependent toast.
		lp.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue)
				{ 
					GB.isrestart = true;
					if(Locale.getDefault().getLanguage().contains("ar")){ GB.ShowToast("يرجى إعادة تشغيل البرنامج لتطبيق هذا الخيار");} else  GB.ShowToast("Please restart app to apply");
					return true;
				}
			});

		GB.tweet(this);
	}




	@Override
	protected void onPause()
	{
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}
	

	public boolean onPreferenceClick(Preference preference)
	{
		// Each key is tested by its own if, and since every tested key is distinct, at most one
		// branch acts per click.
		if (preference.getKey().equals("updates_key")) {GB.StartActivity(UpdateSettings.class, this); }
		if (preference.getKey().equals("gb_auto_reply_key")) {GB.StartActivity(Auto_message.class, this); }
		if (preference.getKey().equals("clean_whatsapp_screen")) {GB.StartActivity(GBCache.class, this); }
		if (preference.getKey().equals("chat_colors")) {GB.StartActivity(content.class, this); }
		if (preference.getKey().equals("chats_colors")) {GB.StartActivity(com.gb.atnfas.CodesOther.PreferenceScreen.Chats.content.class, this); }
		if (preference.getKey().equals("others_key")) {GB.StartActivity(MoreSettings.class, this); }
		if (preference.getKey().equals("gb_lock")) {GB.StartActivity(lockSettings.class, this); }
		if (preference.getKey().equals("widget_key")) {GB.StartActivity(WidgetSettings.class, this); }
		if (preference.getKey().equals("popup_key")) {GB.StartActivity(PopupPreference.class, this); }
		if (preference.getKey().equals("themes_key")) {GB.StartActivity(GBThemes.class, this); }
		if (preference.getKey().equals("media_sharing_key")) {GB.StartActivity(GBMedia.class, this); }
		if (preference.getKey().equals("logs_key")) GB.StartReadLogs(this);
		if (preference.getKey().equals("gb_fonts")) {GB.showFonts(this);}		
		if (preference.getKey().equals("Thanks")) {GB.Thanks(this);}
        if (preference.getKey().equals("download_themes"))
        { 
				// The theme list opens only when GB.isOnline reports a connection; otherwise the
				// UpErr string is shown as a toast.
				if (!GB.isOnline(getApplicationContext()))
				{
					GB.ShowToast(GB.getString("UpErr", this.getApplicationContext()), this.getApplicationContext());
				}
				else
				{
					GB.StartActivity(CustomizedListView.class, this);
					
				}
				
		}

		// External pages open through GB.ActionView; the twitter and facebook addresses come from
		// GB methods rather than literals.
		if (preference.getKey().equals("google_plus")) GB.ActionView("https://www.snapchat.com/add/sample_user", this);
        if (preference.getKey().equals("gbinsta_project")) GB.ActionView("https://api.whatsapp.com/send?phone=+10000000000", this);
		if (preference.getKey().equals("about")) GB.ActionView("https://www.mods.example", this);
		if (preference.getKey().equals("twitter")) GB.ActionView(GB.twitterPage(), this);
		if (preference.getKey().equals("facebook")) GB.ActionView(GB.facebookPage(), this);
		if (preference.getKey().equals("settings_faq")) GB.ActionView("https://www.mods.example/2017/06/faq.html", this);
		if (preference.getKey().equals("share"))
		{

		// The share text is resolved by name from the GBShareBdy string resource and sent as plain
		// text through an ACTION_SEND intent.
		String shareBody = GB.getString(this, GB.getID("GBShareBdy", "string", this));
               		
		 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
          sharingIntent.setType("text/plain");
         sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "FenviLor");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(sharingIntent);
				}
	
		    if (preference.getKey().equals("report"))
			{
			Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type targets apps that send email, and the subject carries
                // GB.Version; createChooser shows the picker even when only one app matches.
                intent.setType("message/rfc822");
				intent.putExtra(Intent.EXTRA_EMAIL , new String[]{"support@mail.example"});//email id here
				intent.putExtra(Intent.EXTRA_SUBJECT, GB.Version);
				intent.putExtra(Intent.EXTRA_TEXT  ,"");

				startActivity(Intent.createChooser(intent, "Report..."));
				}
		// false leaves the click unconsumed for default handling.
		return false;
	}



	@Override
	protected void onResume()
	{
		super.onResume();
		// Registered here and removed in onPause, so the listener stays attached only while this
		// screen is in the foreground.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
			
		}
    
	}
