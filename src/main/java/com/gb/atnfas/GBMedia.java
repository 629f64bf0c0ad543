/*
 * Media settings screen whose change listener turns a few checkbox preferences into integer
 * settings, written through GB.SetGBPrefInt, and sets GB.isrestart for every key it handles. The
 * listener is registered in onResume and removed in onPause, so changes are handled only while the
 * screen is in the foreground.
 */
package com.gb.atnfas;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenvilor.SettingsActivity;

public class GBMedia extends SettingsActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		GB.setStyle(this);
		super.onCreate(savedInstanceState);
		GB.SetShared(this.getPreferenceManager());
		addPreferencesFromResource(getResources().getIdentifier("media", "xml", getPackageName()));
		GB.SetShared(this.getPreferenceManager());
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{ 
		// Any of these five keys marks a restart as needed, even the two upload limits for which
		// nothing is derived below.
		if (key.equals("send_image_original_check")
		|| key.equals("status_resolution_H_check")
		|| key.equals("audio_upload_size_limit")
		|| key.equals("upload_size_limit")
		|| key.equals("image_resolution_H_check"))
		{GB.isrestart = true;}
		
		if(key.equals("status_resolution_H_check")){

		
		if (prefs.getBoolean("status_resolution_H_check", false)) { GB.SetGBPrefInt("status_image_quality", 100);} else { GB.SetGBPrefInt("status_image_quality", 50);}
		GB.isrestart = true;
		}
		if (key.equals("send_status_limit_check"))
		{
			if	(prefs.getBoolean("send_status_limit_check", false))
			{
				// A checked box gives 420 and an unchecked one gives 30; only enabling it shows
				// GB.showStatusLimitNotice.
				GB.SetGBPrefInt("status_video_max_duration", 420);
				GB.showStatusLimitNotice(this);
			}
			else
			{
				GB.SetGBPrefInt("status_video_max_duration", 30);
			}
			GB.isrestart = true;
		}
		
		// This key and send_image_original_check both write image_quality, so the later change
		// wins: enabling the original option sets 100, then clearing this box sets 50.
		if (key.equals("image_resolution_H_check"))
			{
			if(prefs.getBoolean("image_resolution_H_check", false)){GB.SetGBPrefInt("image_quality", 100);} else { GB.SetGBPrefInt("image_quality", 50);}
			GB.isrestart = true;
			}
		if(key.equals("send_image_original_check")) {if (prefs.getBoolean("send_image_original_check", false)) {

				GB.SetGBPrefInt("image_max_edge", 8000);
				GB.SetGBPrefInt("image_quality", 100);
		
		} else {
			GB.SetGBPrefInt("image_max_edge", 1600);
			GB.SetGBPrefInt("image_quality", 80);
			
		} GB.isrestart = true;
			
		}
	} 
}
