/*
 * Tests the status viewer under Robolectric. Each test seeds the shared database with status rows
 * and seen markers through the static helpers, then opens StatusPlaybackActivity with an intent
 * that lists contact jids in playback order. Taps, long presses and menu actions drive the screen,
 * and the main looper is idled so that posted work runs. Pages load their statuses in the
 * background, so loaded() polls until the page on screen has a position. Results are read from the
 * page fragment's fields, the view texts, the status_seen table and the read stanzas that
 * ChatServer recorded as sent.
 */
package com.fenvilor.statusplayback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.fenvilor.MuteStore;
import com.fenvilor.R;
import com.fenvilor.data.StatusMessageStore;
import com.fenvilor.protocol.Message;
import com.gb.atnfas.GB;
import com.gb.atnfas.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import chatserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class StatusPlaybackActivityTest {
    private static final String ANA = "34600000001@s.whatsapp.net", BRUNO = "34600000002@s.whatsapp.net";
    private StatusPlaybackActivity activity;

    /**
     * Inserts one row addressed to status@broadcast. An empty jid stands for one's own status, so
     * key_from_me becomes 1 and remote_resource null. A null text makes the row a picture:
     * media_wa_type 1 and media_name pics/<id>.jpg, the path the save test writes to. All rows
     * share one timestamp, so only insertion order, that is _id, tells them apart.
     */
    private static void status(String jid, String id, String text) {
        ContentValues values = new ContentValues();
        values.put("key_remote_jid", "status@broadcast");
        values.put("key_from_me", jid.isEmpty() ? 1 : 0);
        values.put("key_id", id);
        values.put("remote_resource", jid.isEmpty() ? null : jid);
        values.put("data", text);
        values.put("timestamp", 1765770000000L);
        values.put("media_wa_type", text == null ? 1 : 0);
        values.put("media_name", text == null ? "pics/" + id + ".jpg" : null);
        DatabaseHelper.instance.getWritableDatabase().insert("messages", null, values);
    }

    /**
     * Stores the _id of the status with that key as last_order for the jid. isSeen then treats
     * every status of that jid with an _id up to it as seen.
     */
    private static void seen(String jid, String id) {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT OR REPLACE INTO status_seen (jid, last_order) SELECT ?, _id FROM messages WHERE key_id = ?", new Object[]{jid, id});
    }

    /** Ana: a text (seen), a picture and a text; Bruno: one text. */
    private static void anaAndBruno() {
        // The display names are what the page's name view must show.
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO wa_contacts (jid, display_name) VALUES (?, 'Ana'), (?, 'Bruno')", new Object[]{ANA, BRUNO});
        status(ANA, "A1", "Good morning");
        status(ANA, "A2", null);
        status(ANA, "A3", "Off to work");
        status(BRUNO, "B1", "Hello from Bruno");
        // Only A1 is marked seen, so Ana's playback must start at index 1, the picture A2.
        seen(ANA, "A1");
    }

    private StatusPlaybackFragment open(String... jids) throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), StatusPlaybackActivity.class).putExtra("jids", jids));
    }

    private StatusPlaybackFragment open(Intent intent) throws InterruptedException {
        // setup() takes the activity through resume, but the page's statuses may still be loading
        // when it returns.
        activity = Robolectric.buildActivity(StatusPlaybackActivity.class, intent).setup().get();
        return loaded();
    }

    /** The page on screen, once its statuses are loaded in the background (a contact without any moves on). */
    private StatusPlaybackFragment loaded() throws InterruptedException {
        // Polls up to 500 times at 10 ms, idling the main looper so background results get
        // delivered. position stays negative until the page has its statuses. page() is re-read on
        // every round, so when a contact without statuses is skipped the loop follows the next
        // page.
        for (int i = 0; i < 500 && page().position < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page();
    }

    private StatusPlaybackFragment page() {
        // The current page is whichever fragment sits in R.id.pager, so the result changes as
        // playback moves from contact to contact.
        return (StatusPlaybackFragment) activity.getFragmentManager().findFragmentById(R.id.pager);
    }

    private void tap() throws InterruptedException {
        activity.findViewById(R.id.page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists participant/id for every read stanza the server has sent. Callers slice from a size
     * they took before opening, so only this test's receipts count.
     */
    private static List<String> receipts() {
        List<String> ids = new ArrayList<>();
        for (ChatServer.Stanza stanza : ChatServer.getInstance().getSent())
            if (stanza.type.equals("read"))
                ids.add(stanza.participant + "/" + stanza.id);
        return ids;
    }

    /**
     * A status counts as seen when its sender's status_seen row has last_order at or above the
     * status's _id. For example, after seen(ANA, "A1") A1 counts and A2 does not.
     */
    private static boolean isSeen(String id) {
        return DatabaseUtils.longForQuery(DatabaseHelper.instance.getReadableDatabase(), "SELECT COUNT(*) FROM status_seen s, messages m"
                + " WHERE m.key_id = ? AND s.jid = m.remote_resource AND m._id <= s.last_order", new String[]{id}) > 0;
    }

    @Test
    public void playsEachContactFromItsFirstUnseenStatusAndMarksWhatWasShown() throws InterruptedException {
        anaAndBruno();
        int sent = receipts().size();
        // Ana has three statuses with A1 seen, so the first page starts at position 1.
        StatusPlaybackFragment ana = open(ANA, BRUNO);
        assertEquals(3, ana.messages.size());
        assertEquals(1, ana.position);
        assertEquals("Ana", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // Leaving A2 marks it seen and shows A3.
        tap();
        assertEquals(2, ana.position);
        assertEquals("Off to work", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertTrue(isSeen("A2"));
        // A long press steps back to A2.
        activity.findViewById(R.id.page).performLongClick();
        assertEquals(1, ana.position);
        // The first tap returns to A3 and the second runs past Ana's last status, so playback
        // moves on to Bruno's page.
        tap();
        tap();
        assertEquals("Bruno", ((TextView) loaded().getView().findViewById(R.id.name)).getText().toString());
        assertTrue(isSeen("A3"));
        // Exactly one receipt per status shown. Showing A2 a second time sent none, and A1,
        // already seen, got none.
        assertEquals(List.of(ANA + "/A2", ANA + "/A3"), receipts().subList(sent, receipts().size()));
        // After Bruno's only status an ads page follows, and tapping past it finishes the
        // activity.
        tap();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.pager) instanceof StatusAdsPlaybackFragment);
        tap();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsAtTheFirstStatusWhenAllAreSeenAndSkipsContactsWithout() throws InterruptedException {
        // No wa_contacts rows here, and Bruno has no statuses, so his page is skipped and loaded()
        // lands on Ana.
        status(ANA, "A1", "one");
        status(ANA, "A2", "two");
        seen(ANA, "A1");
        seen(ANA, "A2");
        StatusPlaybackFragment ana = open(BRUNO, ANA);
        assertEquals(ANA, ana.jid);
        // With every status seen, playback starts at the first one rather than past the end.
        assertEquals(0, ana.position);
    }

    @Test
    public void aStatusPlayedByItsKeyCountsAsSeenWithThoseBeforeItAndTheyGetNoReceipt() throws InterruptedException {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO wa_contacts (jid, display_name) VALUES (?, 'Ana')", new Object[]{ANA});
        status(ANA, "A1", "Good morning");
        status(ANA, "A2", null);
        status(ANA, "A3", "Off to work");
        int sent = receipts().size();
        // The key_id extra starts playback at A2 instead of at the first unseen status.
        open(new Intent(RuntimeEnvironment.getApplication(), StatusPlaybackActivity.class)
                .putExtra("jids", new String[]{ANA}).putExtra("key_id", "A2"));
        tap();
        // Reopening starts at A3, so A1, never shown, counted as seen together with A2.
        assertEquals(2, open(ANA).position);
        tap();
        // The receipts are A2 and then A3, the latter sent when the last tap leaves it. A1 gets no
        // receipt even though it was marked seen.
        assertEquals(List.of(ANA + "/A2", ANA + "/A3"), receipts().subList(sent, receipts().size()));
    }

    @Test
    public void deletedStatusesLeaveTheListAndTheSameStatusStaysOnScreen() throws InterruptedException {
        // Five own statuses whose text equals their key.
        for (String id : new String[]{"A", "B", "C", "D", "E"})
            status("", id, id);
        StatusPlaybackFragment mine = open("");
        for (int i = 0; i < 3; i++)
            tap();
        assertEquals(3, mine.position);
        // mine.messages shrinks when the deletion reaches the page, so the sublist view is copied
        // before it is passed on.
        StatusMessageStore.getInstance().deleteMessages(new ArrayList<>(mine.messages.subList(0, 2)));
        shadowOf(Looper.getMainLooper()).idle();
        // After deleting A and B the list is C, D, E, and D stays on screen at its new index 1.
        assertEquals(3, mine.messages.size());
        assertEquals(1, mine.position);
        assertEquals("D", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        // This deletes D, the status on screen, together with E, so the page falls back to C at
        // index 0.
        StatusMessageStore.getInstance().deleteMessages(new ArrayList<>(mine.messages.subList(1, 3)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mine.position);
        assertEquals("C", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void hideStatusMarksSeenButSendsNoReceipt() throws InterruptedException {
        anaAndBruno();
        // The per-contact hide_status_<jid> flag in GB_PREFS makes viewing record the seen mark
        // but send no read stanza.
        RuntimeEnvironment.getApplication().getSharedPreferences(GB.GB_PREFS, 0).edit().putBoolean("hide_status_" + ANA, true).commit();
        int sent = receipts().size();
        open(ANA, BRUNO);
        tap();
        assertTrue(isSeen("A2"));
        assertEquals(sent, receipts().size());
    }

    @Test
    public void muteFromTheMenuAsksThenMutes() throws InterruptedException {
        anaAndBruno();
        StatusPlaybackFragment ana = open(ANA);
        // Opening the menu pauses playback.
        assertTrue(ana.isVideoPlaying());
        activity.findViewById(R.id.menu).performClick();
        assertFalse(ana.isVideoPlaying());
        // Choosing mute only opens a confirmation; nothing is muted until the positive button is
        // pressed.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menuitem_conversations_mute, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MuteStore.getInstance().isStatusMuted(ANA));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MuteStore.getInstance().isStatusMuted(ANA));
    }

    @Test
    public void saveFromTheMenuCopiesThePictureWhereStoryListsStatuses() throws Exception {
        anaAndBruno();
        // The file sits at A2's media_name under external storage. Ana's page opens on A2 because
        // A1 is seen, so the menu acts on this picture.
        File picture = new File(Environment.getExternalStorageDirectory(), "pics/A2.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        open(ANA);
        activity.findViewById(R.id.menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menuitem_status, 0);
        // The copy keeps the picture's file name inside the .Statuses folder under GB.GBWA().
        assertTrue(new File(Environment.getExternalStorageDirectory(), GB.GBWA() + "/Media/.Statuses/A2.jpg").exists());
    }
}
