/*
 * Covers the screen that lists one chat's text messages, its colour settings screen and the
 * adapter behind its rows. Rows go straight into the messages table with timestamps a given number
 * of minutes after NOON, and the default time zone is UTC during each test so dates read
 * predictably. AsyncTasks run on the calling thread, so the list is filled before setup() returns.
 * The screen takes the chat's jid in "i" and optionally "m" to list sent messages, and rows are
 * read by building each adapter view.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.SwitchPreference;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvilor.Conversation;
import com.gb.atnfas.CodesOther.PreferenceScreen.Chats.view_messages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ViewMessagesTest {
    private static final String ANN = "34600000001@s.whatsapp.net";
    private static final String BOB = "34600000002@s.whatsapp.net";
    private static final long NOON = 1700049600000L; // 15/11/2023 12:00 UTC
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void runTasksInPlace() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Every AsyncTask now runs inline instead of on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * key_id is "K" plus the minute, and the timestamp is NOON plus minute * 60000 ms: minute 3 is
     * 12:03 UTC.
     */
    private static long message(String jid, int fromMe, String data, int minute, int mediaType) {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO messages (key_remote_jid, key_from_me, key_id, data, timestamp,"
                + " media_wa_type) VALUES (?, ?, ?, ?, ?, ?)", new Object[]{jid, fromMe, "K" + minute, data, NOON + minute * 60000L, mediaType});
        return minute;
    }

    private static ViewMessages open(String jid, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewMessages.class).putExtra("i", jid);
        // Without "m" received messages are listed; with it, sent ones with key_from_me 1.
        if (type != null)
            intent.putExtra("m", type);
        return Robolectric.buildActivity(ViewMessages.class, intent).setup().get();
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(android.R.id.list);
    }

    private static TextView text(View row, String id) {
        return row.findViewById(GB.getID(id, "id", row.getContext()));
    }

    /**
     * Builds every row with a null convertView and joins its message text and date with " | ".
     */
    private static List<String> rows(Activity screen) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(screen).getAdapter().getCount(); i++) {
            View row = list(screen).getAdapter().getView(i, null, list(screen));
            rows.add(text(row, "tv_message").getText() + " | " + text(row, "message_date").getText());
        }
        return rows;
    }

    @Test
    public void showsTheChatsTextMessagesInOrderWithTheirDatesNameAndCount() {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO wa_contacts VALUES (?, ?)", new Object[]{ANN, "Ann"});
        message(ANN, 0, "hello", 1, 0);
        // Media type 1 is left out: only rows with media type 0 are listed.
        message(ANN, 0, "photo", 2, 1);
        message(ANN, 0, "how are you", 3, 0);
        message(ANN, 1, "fine", 4, 0);
        message(ANN, 0, "bye", 5, 0);
        message(BOB, 0, "other chat", 6, 0);

        ViewMessages screen = open(ANN, null);
        // Dates read day/month/year with a 24-hour time in UTC, rows follow timestamp order, and
        // the other chat's message does not appear.
        assertEquals(Arrays.asList("hello | 15/11/2023 12:01", "how are you | 15/11/2023 12:03", "bye | 15/11/2023 12:05"), rows(screen));
        assertEquals("Messages of Ann", screen.getActionBar().getTitle().toString());
        // The subtitle counts only the three rows listed, not the five stored for this chat.
        assertEquals("3 messages", screen.getActionBar().getSubtitle().toString());

        assertEquals(Arrays.asList("fine | 15/11/2023 12:04"), rows(open(ANN, "m")));
        assertEquals(Arrays.asList("other chat | 15/11/2023 12:06"), rows(open(BOB, null)));
        // A jid with no contact row and no messages: the title falls back to the part before '@'
        // and the subtitle counts zero.
        ViewMessages none = open("34600000003@s.whatsapp.net", null);
        assertEquals(0, list(none).getAdapter().getCount());
        assertEquals("Messages of 34600000003", none.getActionBar().getTitle().toString());
        assertEquals("0 messages", none.getActionBar().getSubtitle().toString());
    }

    @Test
    public void aTapOpensTheMessageInItsChat() {
        // One sent message at minute 0 plus thirty received ones at minutes 1 to 30; only the
        // thirty received ones are listed.
        message(ANN, 1, "fine", 0, 0);
        for (int minute = 1; minute <= 30; minute++)
            message(ANN, 0, "text " + minute, minute, 0);
        ViewMessages screen = open(ANN, null);
        // Position 19 is "text 20", yet the chat opens at position 20, because in the chat the
        // sent message at minute 0 takes position 0 and shifts every received one by one.
        list(screen).performItemClick(null, 19, 19);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), chat.getComponent().getClassName());
        assertEquals(ANN, chat.getStringExtra("jid"));
        Conversation conversation = Robolectric.buildActivity(Conversation.class, chat).setup().get();
        ListView messages = conversation.findViewById(GB.getID("conversation_messages", "id", conversation));
        assertEquals(20, messages.getFirstVisiblePosition());
    }

    @Test
    public void theNoteShowsUntilItIsConfirmed() {
        open(ANN, null);
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Note : Only text messages are counted,no media", shadowOf(note).getMessage().toString());
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset clears the recorded dialogs, so the one read next belongs to the second open.
        ShadowDialog.reset();
        open(ANN, null);
        // After the note is confirmed, a later open still creates the dialog but no longer shows
        // it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theColoursSetOnTheSettingsScreenStyleTheList() {
        message(ANN, 0, "hello", 1, 0);
        view_messages settings = Robolectric.buildActivity(view_messages.class).setup().get();
        ListPreference messageColour = (ListPreference) settings.findPreference("view_messages_msg_color_picker");
        // The colour picker stays disabled until its switch is checked; checking it enables the
        // picker.
        assertFalse(messageColour.isEnabled());
        for (String key : new String[]{"msg_color", "messages_count", "bg"})
            ((SwitchPreference) settings.findPreference("view_messages_" + key + "_check")).setChecked(true);
        assertTrue(messageColour.isEnabled());
        // Colours are stored as "#RRGGBB" strings and applied with full alpha, so "#F44336"
        // becomes 0xFFF44336.
        messageColour.setValue("#F44336");
        ((ListPreference) settings.findPreference("view_messages_messages_count_picker")).setValue("#2196F3");
        ((ListPreference) settings.findPreference("view_messages_bg_picker")).setValue("#FFEB3B");

        // The list screen is opened after the settings are stored and picks them up when it is
        // created.
        ViewMessages screen = open(ANN, null);
        View row = list(screen).getAdapter().getView(0, null, list(screen));
        assertEquals(0xFFF44336, text(row, "tv_message").getCurrentTextColor());
        Spanned subtitle = (Spanned) screen.getActionBar().getSubtitle();
        // The count colour is applied as a ForegroundColorSpan inside the subtitle rather than as
        // the subtitle's text colour.
        assertEquals(0xFF2196F3, subtitle.getSpans(0, subtitle.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        // The background colour is set on the list view itself as a ColorDrawable.
        assertEquals(0xFFFFEB3B, ((ColorDrawable) list(screen).getBackground()).getColor());
    }

    @Test
    public void itsMenuOpensTheSettingsAndBackReturnsToTheChatsList() {
        ViewMessages screen = open(ANN, null);
        // The menu item with id "change_theme" opens the settings with "back" set to "y" and
        // finishes the list screen.
        shadowOf(screen).clickMenuItem(GB.getID("change_theme", "id", screen));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(view_messages.class.getName(), intent.getComponent().getClassName());
        assertEquals("y", intent.getStringExtra("back"));
        assertTrue(screen.isFinishing());
        view_messages settings = Robolectric.buildActivity(view_messages.class, intent).setup().get();
        settings.onBackPressed();
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(ViewMessages.class.getName(), back.getComponent().getClassName());
        // Back from the settings starts the list again with the same jid in "i".
        assertEquals(ANN, back.getStringExtra("i"));
    }

    /**
     * Builds an adapter item directly: t becomes rowId, s mediaType and type messageType, and
     * every item shares the NOON timestamp.
     */
    private static info item(long t, int s, String mime, int type, String text) {
        info item = new info();
        item.rowId = t;
        item.mediaType = s;
        item.mimeType = mime;
        item.messageType = type;
        item.text = text;
        item.timestamp = String.valueOf(NOON);
        return item;
    }

    @Test
    public void revokedRowsNameTheKindOfWhatWasSentAndRowsFollowTheirIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Media type 0 rows show their text; without text, message types 4 and 14 read "Contact"
        // and 5 reads "Location". Media type 1 rows are named by mime type: image, video,
        // application/pdf and audio give their kind, while a null mime or text/vcard gives
        // "Media".
        ArrayList<info> items = new ArrayList<>(Arrays.asList(item(1, 0, null, 0, "hi"), item(2, 0, null, 4, null),
                item(3, 0, null, 14, null), item(4, 0, null, 5, null), item(5, 0, "text/plain", 5, "place"),
                item(6, 1, "image/jpeg", 0, null), item(7, 1, "video/mp4", 0, null), item(8, 1, "application/pdf", 0, null),
                item(9, 1, "audio/ogg", 0, null), item(10, 1, null, 0, null), item(11, 1, "text/vcard", 0, null)));
        ViewMessagesView adapter = new ViewMessagesView(activity, items, "revoked");
        String[] labels = {"hi", "Contact", "Contact", "Location", "place", "Image", "Video", "Document", "Audio", "Media", "Media"};
        // The same view is passed back as convertView each time, so every row must rebind both its
        // text and its colour.
        View recycled = null;
        for (int i = 0; i < labels.length; i++) {
            TextView row = text(recycled = adapter.getView(i, recycled, null), "tv_message");
            assertEquals(labels[i], row.getText().toString());
            // Rows showing their own text, "hi" and "place", are black; every generated label is
            // blue.
            assertEquals(i == 0 || i == 4 ? 0xFF000000 : 0xFF0000FF, row.getCurrentTextColor());
        }

        // Items given out of id order: the adapter sorts the passed list itself by rowId, so row 0
        // shows "a" and the list's last item becomes "c".
        ArrayList<info> unordered = new ArrayList<>(Arrays.asList(item(3, 0, null, 0, "c"), item(1, 0, null, 0, "a"), item(2, 0, null, 0, "b")));
        assertEquals("a", text(new ViewMessagesView(activity, unordered, "view_Messages").getView(0, null, null), "tv_message").getText().toString());
        assertEquals("c", unordered.get(2).text);
    }
}
