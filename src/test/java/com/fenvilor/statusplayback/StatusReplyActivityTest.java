/*
 * Tests the reply screen for one status. Before each test, Ana's status A1 is inserted and the
 * current size of ChatServer's sent list is kept, so newlySent() returns only stanzas from the
 * test itself. reply() builds StatusReplyActivity from the jid and key_id extras, and send() types
 * into the entry and presses send. The tests cover the stanza a reply produces, blank input, the
 * tracker events at start and stop, the screen closing when the key matches no status, and where
 * the reply box is placed.
 */
package com.fenvilor.statusplayback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenvilor.R;
import com.fenvilor.StatusReplyTracker;
import com.gb.atnfas.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import chatserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class StatusReplyActivityTest {
    private static final String ANA = "34600000001@s.whatsapp.net";
    private int sent;

    @Before
    public void anaPostedAStatus() {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO messages (key_remote_jid, key_from_me, key_id, remote_resource, data, timestamp)"
                + " VALUES ('status@broadcast', 0, 'A1', ?, 'Hello', 1765770000000)", new Object[]{ANA});
        sent = ChatServer.getInstance().getSent().size();
    }

    /**
     * setup() runs through resume and the controller is returned, so a caller can go on to stop()
     * it.
     */
    private static ActivityController<StatusReplyActivity> reply(String keyId) {
        return Robolectric.buildActivity(StatusReplyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StatusReplyActivity.class).putExtra("jid", ANA).putExtra("key_id", keyId)).setup();
    }

    private List<ChatServer.Stanza> newlySent() {
        List<ChatServer.Stanza> all = ChatServer.getInstance().getSent();
        return all.subList(sent, all.size());
    }

    private static void send(StatusReplyActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.entry)).setText(text);
        activity.findViewById(R.id.send).performClick();
    }

    @Test
    public void replyingFromAStatusPageSendsTheTextToItsSenderQuotingTheStatus() throws InterruptedException {
        StatusPlaybackActivity playback = Robolectric.buildActivity(StatusPlaybackActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), StatusPlaybackActivity.class).putExtra("jids", new String[]{ANA})).setup().get();
        // Polls up to 200 times at 10 ms for the reply button, which only exists once the page has
        // loaded.
        for (int i = 0; i < 200 && playback.findViewById(R.id.reply) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        playback.findViewById(R.id.reply).performClick();
        // The reply button only records a started intent, and the test builds the reply screen
        // from that intent.
        StatusReplyActivity activity = Robolectric.buildActivity(StatusReplyActivity.class,
                shadowOf(playback).getNextStartedActivity()).setup().get();
        send(activity, "nice");
        List<ChatServer.Stanza> stanzas = newlySent();
        assertEquals(1, stanzas.size());
        ChatServer.Stanza stanza = stanzas.get(0);
        assertEquals("message", stanza.type);
        assertEquals(ANA, stanza.to);
        assertEquals("nice", stanza.body);
        // quoted carries the status key, so the message refers to A1.
        assertEquals("A1", stanza.quoted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyReplySendsNothingAndTheScreenStays() {
        StatusReplyActivity activity = reply("A1").get();
        send(activity, "");
        // Text of only spaces counts as empty, just like an empty string.
        send(activity, "   ");
        assertEquals(0, newlySent().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startAndStopAreTrackedAndAMissingStatusClosesTheScreen() {
        int tracked = StatusReplyTracker.getInstance().getEvents().size();
        // Start and stop each add one event, "key:1" and then "key:2".
        reply("A1").stop();
        assertEquals(List.of("A1:1", "A1:2"), StatusReplyTracker.getInstance().getEvents().subList(tracked, tracked + 2));

        // A key with no matching status finishes the screen before rootLayout is set and adds no
        // tracker event.
        StatusReplyActivity missing = reply("gone").get();
        assertTrue(missing.isFinishing());
        assertNull(missing.rootLayout);
        assertEquals(tracked + 2, StatusReplyTracker.getInstance().getEvents().size());
    }

    @Test
    public void theReplyBoxSitsRightAboveTheBottomOfTheVisibleArea() {
        StatusReplyActivity activity = reply("A1").get();
        View box = activity.replyContainer;
        // Moving the box 100 px up gives adjustReplyPosition something to correct.
        box.offsetTopAndBottom(-100);
        StatusReplyActivity.adjustReplyPosition(activity);
        Rect visible = new Rect();
        int[] root = new int[2];
        activity.rootLayout.getWindowVisibleDisplayFrame(visible);
        activity.rootLayout.getLocationOnScreen(root);
        // Expected bottom: the visible frame's bottom converted to root coordinates by subtracting
        // the root's on-screen y.
        assertEquals(visible.bottom - root[1], box.getBottom());
    }
}
