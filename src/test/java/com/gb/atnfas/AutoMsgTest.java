/*
 * Tests the auto-reply rules. Auto_message lists the saved rules and opens AutoMsg to add or edit
 * one, and AutoMsg writes the rule as a row of the auto_message table. Helpers read that single
 * row back, fill contact fields through ContactPicker by handing its result back to the screen,
 * and set times through the TimePickerDialog. The tests cover adding a rule, editing a saved rule
 * in place, and the checks that refuse a rule.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fenvilor.ContactPicker;
import com.gb.recyclerview.Auto_message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoMsgTest {
    private static final String ANA = "34600000001@s.whatsapp.net";
    private static final String TEAM = "34600000001-1600000000@g.us";

    @Before
    public void contacts() {
        // These names are what picked contacts display as in the fields.
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO wa_contacts (jid, display_name) VALUES (?, 'Ana'), (?, 'Team')",
                new Object[]{ANA, TEAM});
    }

    /**
     * The generic return type lets callers assign the view without a cast; views are found by
     * resource name through GB.getID.
     */
    private static <T extends android.view.View> T view(Activity activity, String id) {
        return activity.findViewById(GB.getID(id, "id", activity));
    }

    private static EditText field(Activity activity, String id) {
        return view(activity, id);
    }

    /**
     * Asserts there is exactly one rule and returns its columns in the order the expected strings
     * join them.
     */
    private static String[] row() {
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT received, reply, receivers, delay, pattern,"
                + " start_time, end_time, specific, ignored FROM auto_message", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            String[] row = new String[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++)
                row[i] = cursor.getString(i);
            return row;
        }
    }

    /** Picks the contact at that position in the picker that focusing the field opened, and hands the result back. */
    private static void pick(AutoMsg screen, String field, String extra, int code, int position) {
        // Focusing the field starts ContactPicker for a result. The extra tells which list it
        // fills, and code is the result code that field expects.
        field(screen, field).requestFocus();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ContactPicker.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.hasExtra(extra));
        ContactPicker picker = Robolectric.buildActivity(ContactPicker.class, request.intent).setup().get();
        ListView list = view(picker, "contact_list");
        // A null view is enough for the list to select the item at that position, and pick_done
        // returns the selection.
        list.performItemClick(null, position, position);
        view(picker, "pick_done").performClick();
        assertEquals(code, shadowOf(picker).getResultCode());
        // The picker's result intent is delivered to the screen as the answer to the original
        // request.
        shadowOf(screen).receiveResult(request.intent, code, shadowOf(picker).getResultIntent());
    }

    private static void pickTime(AutoMsg screen, String field, int hour, int minute) {
        // Focusing a time field opens a TimePickerDialog, and idling lets it show before it is
        // read.
        field(screen, field).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addsARuleThatTheListShows() {
        Auto_message rules = Robolectric.setupActivity(Auto_message.class);
        view(rules, "auto_add").performClick();
        AutoMsg screen = Robolectric.buildActivity(AutoMsg.class, shadowOf(rules).getNextStartedActivity()).setup().get();
        // A new rule starts with * as the received text.
        assertEquals("*", field(screen, "msg_received").getText().toString());
        view(screen, "auto_contains").performClick();
        field(screen, "msg_received").setText("hi");
        field(screen, "reply_msg").setText("hello");
        // The delay is entered in seconds and stored in milliseconds: 5 becomes 5000.
        field(screen, "daley_msg").setText("5");
        view(screen, "receiver_contacts").performClick();
        pick(screen, "specific_contacts", "sch", 324, 0);
        assertEquals("Ana", field(screen, "specific_contacts").getText().toString());
        // the system contact picker's answer (request 0) holds an address and no list
        screen.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        assertEquals("Ana", field(screen, "specific_contacts").getText().toString());
        pick(screen, "ignored_contacts", "sch_auto", 325, 1);
        assertEquals("Team", field(screen, "ignored_contacts").getText().toString());
        pickTime(screen, "edit_startTime", 9, 0);
        pickTime(screen, "edit_endTime", 17, 0);
        view(screen, "add_automsg").performClick();

        assertTrue(screen.isFinishing());
        // Row: received, reply, receivers, delay, pattern, times as hour:minute without padding,
        // then the specific and ignored jids.
        assertEquals("hi,hello,contacts,5000,contains,9:0,17:0," + ANA + "," + TEAM, String.join(",", row()));
        // Saving a rule also sets gb_disabled.
        assertTrue(GB.getBool(screen, "gb_disabled"));
        rules = Robolectric.setupActivity(Auto_message.class);
        ListView list = view(rules, "auto_list");
        // A list item reads as received → reply on one line and the time window on the next.
        assertEquals("hi → hello\n9:0 – 17:0", list.getAdapter().getItem(0));
    }

    @Test
    public void editShowsTheRuleAndSavesOverItsRow() {
        // One saved rule with two specific jids and non as the ignored value.
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO auto_message (received, reply, receivers, delay, pattern, start_time,"
                + " end_time, specific, ignored) VALUES ('hi', 'hello', 'contacts', 5000, 'contains', '9:0', '17:0', ?, 'non')",
                new Object[]{ANA + "," + TEAM});
        Auto_message rules = Robolectric.setupActivity(Auto_message.class);
        ListView list = view(rules, "auto_list");
        list.performItemClick(null, 0, 0);
        AutoMsg screen = Robolectric.buildActivity(AutoMsg.class, shadowOf(rules).getNextStartedActivity()).setup().get();

        assertEquals("hi", field(screen, "msg_received").getText().toString());
        assertTrue(field(screen, "msg_received").isEnabled());
        assertEquals("hello", field(screen, "reply_msg").getText().toString());
        assertEquals("5", field(screen, "daley_msg").getText().toString());
        assertEquals("9:0", field(screen, "edit_startTime").getText().toString());
        assertEquals("17:0", field(screen, "edit_endTime").getText().toString());
        // The specific jids are shown as names, each followed by a comma, while non shows as an
        // empty field.
        assertEquals("Ana,Team,", field(screen, "specific_contacts").getText().toString());
        assertEquals("", field(screen, "ignored_contacts").getText().toString());
        assertTrue(((RadioButton) view(screen, "auto_contains")).isChecked());
        assertTrue(((RadioButton) view(screen, "receiver_contacts")).isChecked());
        // When editing, the button reads Save.
        assertEquals("Save", ((Button) view(screen, "add_automsg")).getText().toString());

        field(screen, "reply_msg").setText("hey");
        view(screen, "receiver_groups").performClick();
        view(screen, "add_automsg").performClick();
        assertTrue(screen.isFinishing());
        // Saving writes over the same row, since row() still finds exactly one. The new reply and
        // receivers replace the old ones and non is kept.
        assertEquals("hi,hey,groups,5000,contains,9:0,17:0," + ANA + "," + TEAM + ",non", String.join(",", row()));
    }

    @Test
    public void refusesARuleWithoutReplyOrWithAWrongWindow() {
        AutoMsg screen = Robolectric.setupActivity(AutoMsg.class);
        // The checks run in order: a missing reply, then a start time without an end, then an end
        // without a start, then equal times, then an end before the start.
        view(screen, "add_automsg").performClick();
        assertNotNull(field(screen, "reply_msg").getError());

        field(screen, "reply_msg").setText("hello");
        field(screen, "edit_startTime").setText("9:0");
        view(screen, "add_automsg").performClick();
        assertNotNull(field(screen, "edit_endTime").getError());

        field(screen, "edit_startTime").setText("");
        field(screen, "edit_endTime").setText("17:0");
        view(screen, "add_automsg").performClick();
        assertNotNull(field(screen, "edit_startTime").getError());

        field(screen, "edit_startTime").setText("17:0");
        view(screen, "add_automsg").performClick();
        assertEquals("Start and end time are the same", ShadowToast.getTextOfLatestToast());

        // 18:0 to 17:0 is refused rather than read as a window that runs past midnight.
        field(screen, "edit_startTime").setText("18:0");
        view(screen, "add_automsg").performClick();
        assertEquals("End time is before start time", ShadowToast.getTextOfLatestToast());

        // A refused rule saves nothing, keeps the screen open and leaves gb_disabled unset.
        assertFalse(screen.isFinishing());
        assertFalse(GB.getBool(screen, "gb_disabled"));
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT * FROM auto_message", null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
