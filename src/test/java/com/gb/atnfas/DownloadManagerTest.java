/*
 * Checks the per-chat download settings screen and the chats list that leads to it. Before each
 * test one named contact and three chat rows are seeded: two individual chats and a group with a
 * subject. The per-chat screen's keys are a setting name followed by the jid, and its boxes only
 * become usable after that chat's custom-settings switch is tapped. The chats list opens the
 * screen with a "jid" extra and finishes itself, and back from a screen opened that way starts the
 * list again.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.CheckBoxPreference;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Used both as the contact row and as the first chat row, so the screens can turn this jid
     * into a display name.
     */
    private static final String ANN = "34600000001@s.whatsapp.net";

    @Before
    public void chats() {
        SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
        // The second chat gets no contact row, so the list must fall back to showing its number.
        db.execSQL("INSERT INTO wa_contacts (jid, display_name) VALUES (?, 'Ann')", new Object[]{ANN});
        db.execSQL("INSERT INTO chat_list (key_remote_jid, subject) VALUES (?, NULL), ('34600000002@s.whatsapp.net', NULL),"
                + " ('120363001122@g.us', 'Family')", new Object[]{ANN});
    }

    /**
     * The "notifyAll" extra is put only when the flag is true; otherwise it is absent rather than
     * false.
     */
    private DownloadManager open(boolean notifyAll) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadManager.class).putExtra("jid", ANN);
        if (notifyAll)
            intent.putExtra("notifyAll", true);
        return Robolectric.buildActivity(DownloadManager.class, intent).setup().get();
    }

    @Test
    public void perChatBoxesAreSavedAndEnabledOnlyWithCustomSettings() {
        DownloadManager screen = open(false);
        CheckBoxPreference video = (CheckBoxPreference) screen.findPreference("video_" + ANN);
        // While the custom switch is off, each box is disabled and has no off-summary.
        assertFalse(video.isEnabled());
        assertNull(video.getSummaryOff());

        Prefs.tap(screen, "use_privacy_jid_" + ANN);
        assertTrue(video.isEnabled());
        assertTrue(screen.findPreference("document_" + ANN).isEnabled());
        // Once the switch is on, the summaries are filled in with the contact's display name.
        assertEquals("Videos from Ann are not downloaded", video.getSummaryOff().toString());
        assertEquals("Videos from Ann are downloaded", video.getSummaryOn().toString());
        Prefs.tap(screen, "video_" + ANN);
        // Box values land in the preferences file named by DownloadManager.Name under the same key
        // as the preference, while the custom switch is also readable through GB.getJidBoolean,
        // which takes the setting name and the jid separately.
        SharedPreferences saved = screen.getSharedPreferences(DownloadManager.Name, 0);
        assertTrue(saved.getBoolean("video_" + ANN, false));
        assertTrue(GB.getJidBoolean("use_privacy_jid", ANN));

        // Turning the switch off disables the boxes again and clears their summaries.
        Prefs.tap(screen, "use_privacy_jid_" + ANN);
        assertFalse(video.isEnabled());
        assertNull(video.getSummaryOn());
        screen.onBackPressed();
        // Opened directly with only a jid, back starts no other activity, unlike the screen opened
        // from the chats list below.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void chatsListOpensAChatsSettingsAndBackReturnsToIt() {
        CustomChats chats = Robolectric.buildActivity(CustomChats.class).setup().get();
        ListView list = chats.getListView();
        // Three chat rows give three items: the group first, named by its subject, then the named
        // contact, then the chat without a contact row, shown as the part of its jid before '@'.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Family", list.getAdapter().getItem(0));
        assertEquals("Ann", list.getAdapter().getItem(1));
        assertEquals("34600000002", list.getAdapter().getItem(2));
        // Position 1 is the named contact, and the intent it starts carries the full jid, domain
        // included.
        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(chats).getNextStartedActivity();
        assertEquals(DownloadManager.class.getName(), opened.getComponent().getClassName());
        assertEquals(ANN, opened.getStringExtra("jid"));
        assertTrue(chats.isFinishing());

        DownloadManager screen = Robolectric.buildActivity(DownloadManager.class, opened).setup().get();
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomChats.class.getName(), back.getComponent().getClassName());
        // Back restarts the chats list with the "type" extra set to "a".
        assertEquals("a", back.getStringExtra("type"));
    }
}
