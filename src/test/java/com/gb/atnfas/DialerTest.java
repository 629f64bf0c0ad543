/*
 * Drives the dialer screen under Robolectric by clicking its keypad keys, one view per character,
 * and then its call, message and delete actions. The call and message checks read the next intent
 * the activity started, while the refusal checks read the latest toast, so each result is asserted
 * right after its action. A contact row is inserted before the message test so that the chat
 * opened from the dialer can show a display name.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenvilor.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {
    private final Dialer dialer = Robolectric.setupActivity(Dialer.class);

    /**
     * Each character of keys must match a view whose tag is that same one-character string; a
     * character with no such view makes findViewWithTag return null, and the click then throws.
     */
    private void press(String keys) {
        for (char key : keys.toCharArray())
            dialer.getWindow().getDecorView().findViewWithTag(String.valueOf(key)).performClick();
    }

    private EditText input() {
        return dialer.findViewById(GB.getID("editText1", "id", dialer));
    }

    @Test
    public void callDialsTheNumberWithoutItsPrefix() {
        press("+34600000000");
        dialer.findViewById(GB.getID("call_btn", "id", dialer)).performClick();
        // The number is typed with a leading '+', but the dial intent carries only the digits:
        // "+34600000000" becomes "tel:34600000000".
        Intent dial = shadowOf(dialer).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:34600000000", dial.getDataString());
    }

    @Test
    public void messageOpensTheChatOfTheNumber() {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO wa_contacts (jid, display_name) VALUES ('34600000000@s.whatsapp.net', 'Ann')");
        // Typed with the "00" prefix, yet the expected jid is the same digits plus the chat
        // domain, so both international prefixes lead to one chat.
        press("0034600000000");
        dialer.findViewById(GB.getID("msg_btn", "id", dialer)).performClick();
        Intent chat = shadowOf(dialer).getNextStartedActivity();
        assertEquals(Conversation.class.getName(), chat.getComponent().getClassName());
        assertEquals("34600000000@s.whatsapp.net", chat.getStringExtra("jid"));
        // The chat is built from the very intent the dialer started, so the jid extra alone is
        // enough for it to find the contact's name.
        assertEquals("Ann", Robolectric.buildActivity(Conversation.class, chat).setup().get().getTitle().toString());
    }

    @Test
    public void refusesWhatItCannotDialAndDeletesBeforeTheCursor() {
        // The view argument is null, so the action does not rely on the clicked view; with empty
        // input it only toasts.
        dialer.call(null);
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
        press("12345");
        dialer.call(null);
        assertEquals("This number is incorrect!!", ShadowToast.getTextOfLatestToast());
        // Eleven digits with neither '+' nor "00": the message action refuses and asks for the
        // international format.
        input().setText("34600000000");
        dialer.msg(null);
        assertEquals("please add number in International Format exe: 0034 - +34", ShadowToast.getTextOfLatestToast());
        // Separators make a number refused even with a '+' prefix, and none of the refused
        // attempts above started any activity.
        input().setText("+34-600-000-000");
        dialer.call(null);
        assertEquals("This number is incorrect!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dialer).getNextStartedActivity());
        input().setText("123");
        // The cursor sits after "12", so deleting removes the '2' before it and leaves "13".
        input().setSelection(2);
        dialer.deleteNumber(null);
        assertEquals("13", input().getText().toString());
    }
}
