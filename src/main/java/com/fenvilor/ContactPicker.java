/*
 * Multi-choice contact picker. It loads every row of wa_contacts sorted by display name, lists the
 * formatted names with checkboxes, and on Done returns the checked jids. The jids list and the
 * adapter's names are filled in the same loop, so a list position is also the index of its jid.
 */
package com.fenvilor;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvilor.contact.ContactNameFormatter;
import com.fenvilor.data.ContactInfo;
import com.gb.atnfas.GB;
import com.gb.atnfas.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts and groups of the app. Done returns the checked jids joined by commas in "a_b",
 * with result 324 when started with "sch" and 325 when started with "sch_auto".
 */
public class ContactPicker extends DialogToastActivity {
    /**
     * This list is parallel to the adapter's names: index i holds the jid shown at list position
     * i.
     */
    private final List<String> jids = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getlayout("contact_picker", this));
        List<String> names = new ArrayList<>();
        // Try-with-resources closes the cursor even if a row fails to format.
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT jid, display_name FROM wa_contacts ORDER BY display_name", null)) {
            while (cursor.moveToNext()) {
                jids.add(cursor.getString(0));
                // The jid is passed both inside the ContactInfo and as the separate second
                // argument.
                names.add(ContactNameFormatter.getInstance().getDisplayName(new ContactInfo(cursor.getString(0), cursor.getString(1)), cursor.getString(0)));
            }
        }
        list = (ListView) findViewById(GB.getID("contact_list", "id", this));
        // Multiple-choice mode is what makes getCheckedItemPositions track the checkboxes in
        // done().
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(GB.getID("pick_done", "id", this)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    private void done() {
        List<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        // Positions are walked in list order, so the result keeps the displayed name order, not
        // the order of tapping. For example, jids [a, b, c] with positions 0 and 2 checked give
        // "a,c".
        for (int i = 0; i < jids.size(); i++)
            if (checked.get(i))
                picked.add(jids.get(i));
        // When nothing is checked, "a_b" is an empty string and the result code is still sent.
        // "sch_auto" takes precedence, so any other launch returns 324.
        setResult(getIntent().hasExtra("sch_auto") ? 325 : 324, new Intent().putExtra("a_b", TextUtils.join(",", picked)));
        finish();
    }
}
