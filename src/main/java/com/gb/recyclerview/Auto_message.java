/*
 * Shows the saved auto-reply rules in a ListView and opens AutoMsg, either with no extras to add a
 * rule or filled from a row to edit it. Each onResume rereads every row through
 * AutoMessageSQLiteAdapter. For each row it builds a two-line label and, in the same order, an
 * Intent carrying that row's columns as extras. The position a tap reports is used as the index
 * into edits, so the labels and edits must stay in step.
 */
package com.gb.recyclerview;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvilor.DialogToastActivity;
import com.gb.atnfas.AutoMessageSQLiteAdapter;
import com.gb.atnfas.AutoMsg;
import com.gb.atnfas.GB;

import java.util.ArrayList;
import java.util.List;

/** The auto-reply rules: lists the saved rules; add opens AutoMsg, a tap on a rule opens it in AutoMsg to edit. */
public class Auto_message extends DialogToastActivity {
    /**
     * Holds one ready-made edit Intent per row, in cursor order, rebuilt on every onResume.
     */
    private final List<Intent> edits = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getlayout("auto_message", this));
        list = (ListView) findViewById(GB.getID("auto_list", "id", this));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes edits directly; this matches the tapped label because rules
                // and edits are filled in the same loop.
                startActivity(edits.get(position));
            }
        });
        findViewById(GB.getID("auto_add", "id", this)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Auto_message.this, AutoMsg.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before refilling, or a second onResume would append a second copy and shift
        // every index after the first pass.
        edits.clear();
        List<String> rules = new ArrayList<>();
        AutoMessageSQLiteAdapter adapter = new AutoMessageSQLiteAdapter(this).open();
        // Try-with-resources closes the cursor before adapter.close runs.
        try (Cursor cursor = adapter.getAllMessages()) {
            while (cursor.moveToNext()) {
                String received = cursor.getString(cursor.getColumnIndexOrThrow("received"));
                String reply = cursor.getString(cursor.getColumnIndexOrThrow("reply"));
                String start = cursor.getString(cursor.getColumnIndexOrThrow("start_time"));
                String end = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
                // A start_time of exactly "0" shows the all-day string under "received → reply";
                // any other start shows "start – end". start_time must not be null, since equals
                // is called on it.
                rules.add(received + " → " + reply + "\n"
                        + (start.equals("0") ? getString(GB.getID("gb_auto_reply_all_day", "string", this)) : start + " – " + end));
                // The extra keys are spelled as they stand, daley_edittext included, so the
                // receiving screen has to use the same spelling. Setting edit to yes and passing
                // the row's _id as id set this Intent apart from the add Intent, which has no
                // extras.
                edits.add(new Intent(this, AutoMsg.class).putExtra("edit", "yes")
                        .putExtra("receive_edittext", received)
                        .putExtra("reply_edittext", reply)
                        .putExtra("daley_edittext", cursor.getString(cursor.getColumnIndexOrThrow("delay")))
                        .putExtra("startTime_edittext", start)
                        .putExtra("endTime_edittext", end)
                        .putExtra("receiver_radio", cursor.getString(cursor.getColumnIndexOrThrow("receivers")))
                        .putExtra("match_radio", cursor.getString(cursor.getColumnIndexOrThrow("pattern")))
                        .putExtra("specific", cursor.getString(cursor.getColumnIndexOrThrow("specific")))
                        .putExtra("ignored", cursor.getString(cursor.getColumnIndexOrThrow("ignored")))
                        .putExtra("id", cursor.getInt(cursor.getColumnIndexOrThrow("_id"))));
            }
        }
        // Closed only after the cursor is done with.
        adapter.close();
        // A fresh ArrayAdapter over the labels each time; simple_list_item_1 shows each label,
        // newline included, in one TextView.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rules));
    }
}
