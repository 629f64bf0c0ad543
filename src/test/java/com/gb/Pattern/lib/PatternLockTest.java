/*
 * Tests the pattern lock screens that hide chats and guard them. Before each test, three chats get
 * display names in chat_list and wa_contacts. Helpers start an activity from an intent that
 * carries only extras, drag across the pl_pattern grid with touch events, press buttons found by
 * resource name through GB.getID, and answer the security question in the latest dialog. The tests
 * cover confirming a pattern to hide chats, opening the hidden list, jumping into a chat at a
 * given message, setting a pattern with its answer, and recovering through that answer.
 */
package com.gb.Pattern.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvilor.Conversation;
import com.fenvilor.HomeActivity;
import com.gb.Pattern.simple.app.SetPatternActivity2;
import com.gb.Pattern.simple.util.PatternLockUtils;
import com.gb.atnfas.GB;
import com.gb.atnfas.HideChats;
import com.gb.atnfas.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    private static final String A = "111@s.whatsapp.net", B = "222@s.whatsapp.net", C = "333@g.us";

    @Before
    public void chats() {
        SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
        for (String jid : new String[]{A, B, C})
            db.execSQL("INSERT INTO chat_list (key_remote_jid) VALUES (?)", new Object[]{jid});
        db.execSQL("INSERT INTO wa_contacts (jid, display_name) VALUES (?, 'Alice'), (?, 'Bob'), (?, 'Team')", new Object[]{A, B, C});
    }

    /**
     * setClass aims the intent at the screen being started, so callers only add extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Drags a finger over the dots of the given numbers (0 to 8, row by row). */
    private static void draw(Activity screen, int... dots) {
        // Dot n is in column n % 3 and row n / 3, and the centre of cell c lies at size * (2c + 1)
        // / 6. For example, dot 5 is column 2, row 1: x is 5/6 of the width and y half the height.
        View grid = screen.findViewById(GB.getID("pl_pattern", "id", screen));
        for (int i = 0; i <= dots.length; i++) {
            // The loop runs one step past the last dot. It sends DOWN on the first dot and MOVE to
            // each later one, and the clamped index repeats the last dot for the closing UP.
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = grid.getWidth() * (dot % 3 * 2 + 1) / 6f, y = grid.getHeight() * (dot / 3 * 2 + 1) / 6f;
            grid.dispatchTouchEvent(MotionEvent.obtain(0, i, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity screen, String id) {
        screen.findViewById(GB.getID(id, "id", screen)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(String text) {
        // The dialog must hold an EditText with android.R.id.edit, and its positive button submits
        // the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(Activity screen) {
        ListView list = screen.findViewById(GB.getID("home_chats", "id", screen));
        List<String> names = new ArrayList<>();
        // Each list item is the display name String of a chat.
        for (int i = 0; i < list.getCount(); i++)
            names.add((String) list.getItemAtPosition(i));
        return names;
    }

    /**
     * Extras for opening chat A at a message: selected_msg, a parcelable bundle whose key is k1,
     * and the message id under GB.getMessageIdKey(true).
     */
    private static Intent chatAtMessage(long messageId) {
        Bundle parcelable = new Bundle();
        parcelable.putString("key", "k1");
        return new Intent().putExtra("jid", A).putExtra("selected_msg", "open")
                .putExtra(GB.getParcelableExtraKey(), parcelable).putExtra(GB.getMessageIdKey(true), messageId);
    }

    @Test
    public void drawnPatternHidesTheChatsOfTheArray() {
        ConfirmPatternActivity confirm = start(ConfirmPatternActivity.class,
                new Intent().putStringArrayListExtra("array", new ArrayList<>(Arrays.asList(A, B))));
        draw(confirm, 0, 1, 2, 5);
        // On success it shows a toast, starts HomeActivity with the uu extra, and finishes.
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(confirm).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("uu", home.getStringExtra("uu"));
        assertTrue(confirm.isFinishing());

        // The chats in the array leave the home list and appear in HideChats instead.
        assertEquals(Arrays.asList("Team"), names(start(HomeActivity.class, home)));
        HideChats hidden = start(HideChats.class, new Intent());
        assertEquals(Arrays.asList("Alice", "Bob"), names(hidden));
        ListView list = hidden.findViewById(GB.getID("home_chats", "id", hidden));
        // The row at position 1 is Bob, so his jid goes to the chat that opens.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(B, shadowOf(hidden).getNextStartedActivity().getStringExtra("jid"));
    }

    @Test
    public void withROpensTheHiddenChatsAndCancelLeaves() {
        // With the r extra, a drawn pattern opens HideChats.
        ConfirmPatternActivity confirm = start(ConfirmPatternActivity.class, new Intent().putExtra("r", "r"));
        draw(confirm, 4, 0);
        assertEquals(HideChats.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        confirm = start(ConfirmPatternActivity.class, new Intent().putExtra("r", "r"));
        // pl_left_button cancels: the screen finishes and starts nothing.
        click(confirm, "pl_left_button");
        assertTrue(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void withSelectedMessageOpensTheChatAtThatMessage() {
        SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
        // Thirty messages for chat A, with texts numbered in insertion order.
        for (int i = 1; i <= 30; i++)
            db.execSQL("INSERT INTO messages (key_remote_jid, data, timestamp) VALUES (?, ?, ?)", new Object[]{A, "text " + i, i});
        ConfirmPatternActivity confirm = start(ConfirmPatternActivity.class, chatAtMessage(5));
        draw(confirm, 6, 7, 8);
        Intent chat = shadowOf(confirm).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), chat.getComponent().getClassName());
        assertEquals(A, chat.getStringExtra("jid"));
        assertEquals("k1", ((Bundle) chat.getParcelableExtra(GB.getParcelableExtraKey())).getString("key"));

        Conversation conversation = start(Conversation.class, chat);
        ListView messages = conversation.findViewById(GB.getID("conversation_messages", "id", conversation));
        // The chat opens scrolled so that "text 5" is the first visible row, at zero-based
        // position 4.
        assertEquals(4, messages.getFirstVisiblePosition());
        assertEquals("text 5", ((TextView) messages.getChildAt(0)).getText().toString());
    }

    @Test
    public void newPatternIsDrawnTwiceThenTheAnswerKeptGoesOnToTheChat() {
        SetPatternActivity2 set = start(SetPatternActivity2.class, chatAtMessage(7));
        TextView message = set.findViewById(GB.getID("pl_message_text", "id", set));
        // The first drawing is followed by a different one, which brings up the mismatch message.
        draw(set, 0, 4, 8);
        draw(set, 0, 4, 5);
        assertEquals("The patterns differ; draw a new one", message.getText().toString());
        draw(set, 0, 2, 8);
        // One drawing of the new pattern is not enough: no dialog appears until it is repeated.
        assertNull(ShadowDialog.getLatestDialog());
        draw(set, 0, 2, 8);
        // The stored pattern lists the dots in drawing order, including those the lines pass over:
        // 0 to 2 crosses 1, and 2 to 8 crosses 5, giving 01258.
        assertEquals("01258", set.getSharedPreferences(PatternLockUtils.PREFS, Context.MODE_PRIVATE)
                .getString(PatternLockUtils.KEY_PATTERN, null));

        answer("abc");
        // The first answer leaves the dialog open, and only the second is accepted.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answer("blue sky");
        Intent chat = shadowOf(set).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), chat.getComponent().getClassName());
        assertEquals(A, chat.getStringExtra("jid"));
        // Once the answer is kept, the chat opens with the message id carried over from the
        // intent.
        assertEquals(7, chat.getLongExtra(GB.getMessageIdKey(true), 0));
        assertTrue(set.isFinishing());
    }

    @Test
    public void forgotComparesTheAnswerKeptInCreateMode() {
        // With no extras the screen is in create mode. After the pattern and the answer it
        // finishes its work without starting another screen.
        SetPatternActivity2 set = start(SetPatternActivity2.class, new Intent());
        draw(set, 3, 4, 5);
        draw(set, 3, 4, 5);
        answer("blue sky");
        assertNull(shadowOf(set).getNextStartedActivity());

        ConfirmPatternActivity confirm = start(ConfirmPatternActivity.class, chatAtMessage(9));
        // pl_right_button is the forgot action, and it asks for the answer stored earlier.
        click(confirm, "pl_right_button");
        answer("blue");
        // A wrong answer only shows a toast; the screen stays open and starts nothing.
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        click(confirm, "pl_right_button");
        answer("blue sky");
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SetPatternActivity2.class.getName(), next.getComponent().getClassName());
        // The correct answer goes to SetPatternActivity2 with the ab extra, carrying the message
        // id on.
        assertEquals("ab", next.getStringExtra("ab"));
        assertEquals(9, next.getLongExtra(GB.getMessageIdKey(true), 0));
        assertTrue(confirm.isFinishing());
    }
}
