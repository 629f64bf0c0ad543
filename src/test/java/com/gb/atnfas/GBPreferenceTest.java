/*
 * Covers the main settings screen: the screen each item opens, items that hand off to a browser,
 * share sheet or mail chooser, the first-run note, the offline and language paths, the log viewer
 * and a query intent that saves one value and closes. Every tap goes through Prefs.tap, and the
 * result is read as the next activity the screen started. GB.isrestart is static, so it is reset
 * before each test.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.fenvilor.SettingsActivity;
import com.gb.Themes.CustomizedListView;
import com.gb.recyclerview.Auto_message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GBPreferenceTest {
    private GBPreference screen;

    @Before
    public void open() {
        GB.isrestart = false;
        screen = Robolectric.buildActivity(GBPreference.class).setup().get();
    }

    /**
     * Returns null when the tap started no activity, as with the themes item while offline.
     */
    private Intent tap(String key) {
        Prefs.tap(screen, key);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsScreen() {
        // LinkedHashMap keeps insertion order, so the items are tapped in a fixed order.
        Map<String, Class<? extends Activity>> targets = new LinkedHashMap<>();
        targets.put("updates_key", UpdateSettings.class);
        targets.put("gb_auto_reply_key", Auto_message.class);
        targets.put("clean_whatsapp_screen", GBCache.class);
        targets.put("chat_colors", com.gb.atnfas.CodesOther.PreferenceScreen.Chat.content.class);
        targets.put("chats_colors", com.gb.atnfas.CodesOther.PreferenceScreen.Chats.content.class);
        targets.put("others_key", MoreSettings.class);
        targets.put("gb_lock", lockSettings.class);
        targets.put("widget_key", WidgetSettings.class);
        targets.put("popup_key", PopupPreference.class);
        targets.put("themes_key", GBThemes.class);
        targets.put("media_sharing_key", GBMedia.class);
        targets.put("download_themes", CustomizedListView.class);
        for (Map.Entry<String, Class<? extends Activity>> target : targets.entrySet()) {
            Intent opened = tap(target.getKey());
            // The key is the assertion message, so a failure names the item that opened the wrong
            // screen.
            assertEquals(target.getKey(), target.getValue().getName(), opened.getComponent().getClassName());
            // Screens deriving from SettingsActivity are also built from the started intent,
            // checking that they can start from it.
            if (SettingsActivity.class.isAssignableFrom(target.getValue()))
                Robolectric.buildActivity(target.getValue(), opened).setup();
        }
    }

    @Test
    public void linksShareAndReportHandOnToOtherApps() {
        // The about item opens a fixed web address, while the twitter item's address comes from
        // GB.twitterPage().
        assertEquals("https://www.mods.example", tap("about").getDataString());
        assertEquals(GB.twitterPage(), tap("twitter").getDataString());
        assertEquals(Intent.ACTION_VIEW, tap("facebook").getAction());
        Intent share = tap("share");
        assertEquals("text/plain", share.getType());
        // The share text is the string resource named "GBShareBdy", looked up through GB.getstr.
        assertEquals(screen.getString(GB.getstr("GBShareBdy")), share.getStringExtra(Intent.EXTRA_TEXT));
        Intent report = tap("report");
        assertEquals(Intent.ACTION_CHOOSER, report.getAction());
        // Report wraps a message/rfc822 intent in a chooser, so the user picks a mail app.
        assertEquals("message/rfc822", ((Intent) report.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void offlineThemesLanguageLogsAndTheFirstRunNote() throws Exception {
        // The first-run note is already showing once the screen is set up; confirming it opens the
        // twitter page after the looper runs.
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GB.twitterPage(), shadowOf(screen).getNextStartedActivity().getDataString());
        // A second screen adds no new dialog: the latest one is still the confirmed note, so the
        // note appears only until it is confirmed.
        Robolectric.buildActivity(GBPreference.class).setup();
        assertEquals(note, ShadowDialog.getLatestDialog());

        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the themes download item starts nothing and toasts instead.
        shadowOf(network).setActiveNetworkInfo(null);
        assertNull(tap("download_themes"));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        tap("gb_language_key");
        // Choosing index 2 stores "ar"; the value is saved once the dialog is dismissed and the
        // looper runs, and a restart is requested.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ar", screen.getSharedPreferences(GB.GB_PREFS, 0).getString("gb_language_key", null));
        assertEquals("Please restart app to apply", ShadowToast.getTextOfLatestToast());
        assertTrue(GB.isrestart);

        File log = new File(screen.getFilesDir(), "Logs/app.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "started".getBytes());
        tap("logs_key");
        TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The log viewer shows each file's name, then its contents on the next line, each followed
        // by a newline.
        assertEquals("app.log\nstarted\n", shown.getText().toString());
    }

    @Test
    public void aQueryWithNameAndValueSavesItAndCloses() {
        // With "q" present, "n" as the key and "m" as the value, the screen writes "m" under "n"
        // in GB_PREFS and finishes at once.
        Intent query = new Intent(RuntimeEnvironment.getApplication(), GBPreference.class)
                .putExtra("q", "").putExtra("n", "gb_font").putExtra("m", "Kufi.ttf");
        GBPreference closed = Robolectric.buildActivity(GBPreference.class, query).setup().get();
        assertTrue(closed.isFinishing());
        assertEquals("Kufi.ttf", closed.getSharedPreferences(GB.GB_PREFS, 0).getString("gb_font", null));
    }
}
