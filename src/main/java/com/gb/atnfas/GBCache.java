/*
 * Preference screen that lists four storage locations, each with its path as summary and a
 * computed value in its title, and clears one when its entry is tapped. onCreate inflates the
 * layout, records itself in GB.GBActivity and wires all four entries to onPreferenceClick before
 * filling in their texts. The click handler maps each preference key to its own GB delete call and
 * passes that Preference along.
 */
package com.gb.atnfas;

import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;

import com.fenvilor.SettingsActivity;

import java.io.File;

public class GBCache extends SettingsActivity implements Preference.OnPreferenceClickListener {

    Preference cache, shared, log, database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // GB.setStyle runs before super.onCreate, ahead of any view or preference setup.
        GB.setStyle(this);
        super.onCreate(savedInstanceState);
        // The XML is found by name at runtime; getIdentifier returns 0 when no gb_cache xml
        // resource exists.
        int xmlId = this.getResources().getIdentifier("gb_cache", "xml", this.getPackageName());
        addPreferencesFromResource(xmlId);
        GB.GBActivity = this;

        cache = findPreference("files_cache_key");
        shared = findPreference("files_shared_key");
        log = findPreference("files_log_key");
        database = findPreference("files_db_key");

        cache.setOnPreferenceClickListener(this);
        shared.setOnPreferenceClickListener(this);
        log.setOnPreferenceClickListener(this);
        database.setOnPreferenceClickListener(this);
        // Three paths sit under external storage in the folder named by GB.GBWA(), while Logs sits
        // under the app's private files directory. Only index 0 of GB.ConvertFileLong's array is
        // shown, formatted by GB.ConvertLongFile.
        File dir = new File(Environment.getExternalStorageDirectory()
                + "/"+GB.GBWA()+"/cache");
        cache.setSummary(dir.getAbsolutePath());
        long[] tmp = GB.ConvertFileLong(dir);
        cache.setTitle(GB.getString("clean_whatsapp_cache", this) + ": " + GB.ConvertLongFile(tmp[0]));

        dir = new File(this.getFilesDir() + "/Logs");
        log.setSummary(dir.getAbsolutePath());
        tmp = GB.ConvertFileLong(dir);
        log.setTitle(GB.getString("clean_whatsapp_logs", this) + ": " + GB.ConvertLongFile(tmp[0]));

        dir = new File(Environment.getExternalStorageDirectory()
                + "/"+GB.GBWA()+"/.Shared");
        shared.setSummary(dir.getAbsolutePath());
        tmp = GB.ConvertFileLong(dir);
        shared.setTitle(GB.getString("clean_whatsapp_shared", this) + ": " + GB.ConvertLongFile(tmp[0]));

        dir = new File(Environment.getExternalStorageDirectory()
                + "/"+GB.GBWA()+"/databases");
        database.setSummary(dir.getAbsolutePath());
        tmp = GB.ConvertFileLong(dir);
        database.setTitle(GB.getString("clean_whatsapp_databases", this) + ": " + GB.ConvertLongFile(tmp[0]));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Titles are set once in onCreate and are not recomputed after a delete call here.
        switch (preference.getKey()) {
            case "files_cache_key":
                GB.deleteCache(cache);
                break;
            case "files_shared_key":
                GB.deleteShared(shared);
                break;
            case "files_log_key":
                GB.deleteLogs(log);
                break;
            case "files_db_key":
                GB.deletedb(database);
                break;
            default:
                break;
        }
        // Returning false reports the click as not consumed, so the framework's default preference
        // handling still runs.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
