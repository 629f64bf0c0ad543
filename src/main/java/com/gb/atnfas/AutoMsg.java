/*
 * Runs a screen for creating or editing one auto-reply rule. A rule holds the incoming-text
 * pattern, the reply, a delay, an optional start/end time window, which receivers it applies to,
 * and lists of specific and ignored contact or group ids. onCreate binds the views and sets the
 * defaults, which are match everything and both receiver kinds. When the start intent carries
 * "edit" = "yes", onCreate also fills every field from intent extras and points the button at
 * Edit. The radio listeners keep pattern_matching and recipients current. The contact and time
 * fields open pickers when focused, and the pickers' results return through onActivityResult and
 * the two time listeners. Add and Edit run the same checks, turn the delay from seconds into
 * milliseconds, and then open the adapter, insert or update, and close it before finishing the
 * activity.
 */
package com.gb.atnfas;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import com.fenvilor.ContactPicker;
import com.fenvilor.DialogToastActivity;
import com.fenvilor.contact.ContactNameFormatter;
import com.fenvilor.data.ChatStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form state lives in the fields below, not in the views alone. The id lists and the two mode
 * strings are read directly by Add and Edit when saving.
 */
public class AutoMsg extends DialogToastActivity {

    /**
     * Input fields. specific and ignored only show display names, while the ids actually saved are
     * kept in specific_jids and ignored_jids.
     */
    private EditText receive, ignored, specific, reply, delay, startTime, endTime;
    private Button addMessage;
    /**
     * Set only when the start intent's "edit" extra equals "yes". It decides whether onCreate
     * prefills the form and makes the button save through Edit.
     */
    private boolean isEdited;
    private AutoMessageSQLiteAdapter autoMessageSQLiteAdapter;
    private RadioGroup rg_match, rg_receiver;
    private RadioButton Welcome, All, contains, equalsIgnoreCase, receiver_both, receiver_contacts, receiver_groups;
    /**
     * Match mode saved with the rule: "all", "contains" or "equals". The initial value agrees with
     * the match group's third child, which onCreate checks before any listener is attached.
     */
    private String pattern_matching = "all";
    /**
     * Receiver mode saved with the rule: "both", "groups" or "contacts". The initial value agrees
     * with the receiver group's first child, which onCreate checks by default.
     */
    private String recipients = "both";
    /**
     * Row id of the rule being edited, read from the "id" extra with a default of 0. Only Edit
     * passes it to the adapter.
     */
    int id;
    /**
     * Raw id lists passed to the adapter on save. Both stay null until a picker returns ids or
     * edit mode parses them from extras.
     */
    private ArrayList specific_jids, ignored_jids;
    Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getID("add_auto_msg", "layout", this));
        Intent startIntent = getIntent();
        String editExtra = startIntent.getStringExtra("edit");
        // The exact string "yes" is required. A missing or different "edit" extra leaves the
        // screen in add mode.
        if (editExtra != null && editExtra.equals("yes")) {
            isEdited = true;
        }
        autoMessageSQLiteAdapter = new AutoMessageSQLiteAdapter(this);
        rg_match = (RadioGroup) findViewById(GB.getID("radiogroup_match", "id", this));
        addMessage = (Button) findViewById(GB.getID("add_automsg", "id", this));
        receive = (EditText) findViewById(GB.getID("msg_received", "id", this));
        reply = (EditText) findViewById(GB.getID("reply_msg", "id", this));
        delay = (EditText) findViewById(GB.getID("daley_msg", "id", this));
        startTime = (EditText) findViewById(GB.getID("edit_startTime", "id", this));
        endTime = (EditText) findViewById(GB.getID("edit_endTime", "id", this));
        rg_receiver = (RadioGroup) findViewById(GB.getID("rg_receiver", "id", this));
        specific = (EditText) findViewById(GB.getID("specific_contacts", "id", this));
        ignored = (EditText) findViewById(GB.getID("ignored_contacts", "id", this));
        // TYPE_NULL stops typing into these fields, so their text only comes from the contact
        // pickers that the focus listeners below open.
        specific.setInputType(InputType.TYPE_NULL);
        ignored.setInputType(InputType.TYPE_NULL);
        // The picker opens only when the field gains focus. Tapping a field that already has focus
        // does not fire this listener again.
        specific.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pickSpecificContacts(v);
                }
            }
        });
        ignored.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pickIgnoredContacts(v);
                }
            }
        });
        startTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showStartTimePicker(v);
                }
            }
        });
        endTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showEndTimePicker(v);
                }
            }
        });
        // Child indexes are fixed by the layout order: match 0 = contains, 1 = equals, 2 = all;
        // receiver 0 = both, 1 = groups, 2 = contacts. These defaults are checked before the
        // listeners are attached, so they do not fire them, and the "*" text and disabled state
        // are set here by hand instead.
        RadioButton all = (RadioButton) rg_match.getChildAt(2);
        if (all != null) {
            all.setChecked(true);
            if (all.isChecked()) {
                receive.setText("*");
                receive.setEnabled(false);
            }
        }
        // Checks "both" by default, which matches the initial value of recipients.
        RadioButton both = (RadioButton) rg_receiver.getChildAt(0);
        both.setChecked(true);
        // Keeps pattern_matching in step with the checked button. Any id not recognised falls back
        // to "all".
        rg_match.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == GB.getID("auto_contains", "id", AutoMsg.this)) {
                    pattern_matching = "contains";
                    receive.setEnabled(true);
                    // When switching to a text match, a leftover "*" from the all mode is cleared
                    // so the user starts with an empty field. Any other text is kept.
                    if (!receive.getText().toString().isEmpty() & receive.getText().toString().equals("*")) {
                        receive.setText(null);
                    }
                } else if (checkedId == GB.getID("auto_equals", "id", AutoMsg.this)) {
                    pattern_matching = "equals";
                    receive.setEnabled(true);
                    if (!receive.getText().toString().isEmpty() & receive.getText().toString().equals("*")) {
                        receive.setText(null);
                    }
                } else if (checkedId == GB.getID("auto_all", "id", AutoMsg.this)) {
                    pattern_matching = "all";
                    receive.setText("*");
                    receive.setEnabled(false);
                } else {
                    // Unknown ids also reset to "all", but unlike the auto_all branch this leaves
                    // the receive field's text and enabled state unchanged.
                    pattern_matching = "all";
                }
            }
        });
        // Keeps recipients in step with the receiver buttons. Unknown ids fall back to "both".
        rg_receiver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == GB.getID("receiver_both", "id", AutoMsg.this)) {
                    recipients = "both";
                } else if (checkedId == GB.getID("receiver_groups", "id", AutoMsg.this)) {
                    recipients = "groups";
                } else if (checkedId == GB.getID("receiver_contacts", "id", AutoMsg.this)) {
                    recipients = "contacts";
                } else {
                    recipients = "both";
                }
            }
        });
        //////////////////////* edit mode *//////////////////////////
        if (isEdited) {
            // Edit mode prefill. Because the listeners are already attached at this point, the
            // setChecked calls further down also update pattern_matching, recipients and the
            // receive field.
            Intent intent = getIntent();
            String rec = intent.getStringExtra("receive_edittext");
            String rep = intent.getStringExtra("reply_edittext");
            String del = intent.getStringExtra("daley_edittext");
            // The delay is stored in milliseconds but shown in seconds. For example "5000" becomes
            // "5", and with integer division "1500" becomes "1". The extra must hold digits for
            // Integer.valueOf to succeed.
            del = String.valueOf(Integer.valueOf(del) / 1000);
            String start = intent.getStringExtra("startTime_edittext");
            String end = intent.getStringExtra("endTime_edittext");
            String receiverMode = intent.getStringExtra("receiver_radio");
            String match = intent.getStringExtra("match_radio");
            String specificExtra = intent.getStringExtra("specific");
            String ignoredExtra = intent.getStringExtra("ignored");
            // split always returns at least one element, so the id list is assigned whenever the
            // extra is present. It then goes back to the adapter unchanged if the user does not
            // pick again.
            ArrayList<String> specific_con = new ArrayList<String>(Arrays.asList(specificExtra.split(",")));
            if (!specific_con.isEmpty()) {
                specific_jids = specific_con;
            }
            ArrayList<String> ignored_con = new ArrayList<String>(Arrays.asList(ignoredExtra.split(",")));
            if (!ignored_con.isEmpty()) {
                ignored_jids = ignored_con;
            }
            // The receive text is set before the match radio is restored. If match is "all", the
            // listener then replaces it with "*" and disables the field.
            receive.setText(rec);
            reply.setText(rep);
            delay.setText(del);
            startTime.setText(start);
            endTime.setText(end);
            // An extra containing "non" leaves the field empty. Otherwise the length decides the
            // layout: more than 38 characters is read as a comma-separated list of several ids,
            // and anything shorter as a single id.
            if (!specificExtra.contains("non")) {
                if (specificExtra != null & specificExtra.length() > 38) {
                    StringBuilder names = new StringBuilder();
                    List<String> jids = new ArrayList<String>(Arrays.asList(specificExtra.split(",")));
                    for (int i = 0; i < jids.size(); ++i) {
                        String displayname = GB.getContactName(this, jids.get(i).substring(0, jids.get(i).lastIndexOf("@")));
                        if (jids.get(i).contains("@s.whatsapp.net")) {
                            names.append(displayname).append(",");
                        } else {
                            names.append(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(jids.get(i)), jids.get(i))).append(",");
                        }
                        // The builder keeps growing on each pass, so after the loop the field
                        // shows every name, each followed by a comma.
                        specific.setText(names);
                    }
                } else {
                    // The single-id path strips commas before testing the suffix. An id matching
                    // neither suffix leaves the field blank.
                    specificExtra = specificExtra.replace(",", "");
                    if (specificExtra.contains("@s.whatsapp.net")) {
                        String displayname = GB.getContactName(this, specificExtra.substring(0, specificExtra.lastIndexOf("@")));
                        specific.setText(displayname);
                    } else if (specificExtra.contains("@g.us")) {
                        Log.e("gggggggggg", specificExtra);
                        specific.setText(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(specificExtra), specificExtra));
                    }
                }
            }
            // Same decoding as for the specific list above, applied to the ignored extra and
            // field.
            if (!ignoredExtra.contains("non")) {
                if (ignoredExtra != null & ignoredExtra.length() > 38) {
                    StringBuilder names = new StringBuilder();
                    List<String> jids = new ArrayList<String>(Arrays.asList(ignoredExtra.split(",")));
                    for (int i = 0; i < jids.size(); ++i) {
                        String displayname = GB.getContactName(this, jids.get(i).substring(0, jids.get(i).lastIndexOf("@")));
                        if (jids.get(i).contains("@s.whatsapp.net")) {
                            names.append(displayname).append(",");
                        } else {
                            names.append(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(jids.get(i)), jids.get(i))).append(",");
                        }
                        ignored.setText(names);
                    }
                } else {
                    ignoredExtra = ignoredExtra.replace(",", "");
                    if (ignoredExtra.contains("@s.whatsapp.net")) {
                        String displayname = GB.getContactName(this, ignoredExtra.substring(0, ignoredExtra.lastIndexOf("@")));
                        ignored.setText(displayname);
                    } else if (ignoredExtra.contains("@g.us")) {
                        ignored.setText(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(ignoredExtra), ignoredExtra));
                    }
                }
            }
            id = intent.getIntExtra("id", 0);
            // Restores the receiver button by layout index. A null or unrecognised mode keeps the
            // default "both" checked in onCreate.
            if (receiverMode != null) {
                if (receiverMode.equals("contacts")) {
                    RadioButton rb = (RadioButton) rg_receiver.getChildAt(2);
                    if (rb != null) {
                        rb.setChecked(true);
                    }
                } else if (receiverMode.equals("groups")) {
                    RadioButton rb = (RadioButton) rg_receiver.getChildAt(1);
                    if (rb != null) {
                        rb.setChecked(true);
                    }
                } else if (receiverMode.equals("both")) {
                    RadioButton rb = (RadioButton) rg_receiver.getChildAt(0);
                    if (rb != null) {
                        rb.setChecked(true);
                    }
                }
            }
            // Restores the match button. Checking it runs the listener, which sets
            // pattern_matching and the enabled state of the receive field.
            if (match != null) {
                if (match.equals("contains")) {
                    RadioButton rb = (RadioButton) rg_match.getChildAt(0);
                    if (rb != null) {
                        rb.setChecked(true);
                    }
                } else if (match.equals("equals")) {
                    RadioButton rb = (RadioButton) rg_match.getChildAt(1);
                    if (rb != null) {
                        rb.setChecked(true);
                    }
                } else if (match.equals("all")) {
                    RadioButton rb = (RadioButton) rg_match.getChildAt(2);
                    if (rb != null) {
                        rb.setChecked(true);
                    }
                }
            }
            // In edit mode the button label and click action are replaced, so saving goes through
            // Edit with the stored id instead of inserting a new row.
            addMessage.setText(GB.getID("register_edit_button", "string", this));
            addMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Edit(v);
                }
            });
        }
    }

    /**
     * Two routes depending on GB.IsGB. The in-app ContactPicker uses request code 324 with the
     * "sch" extra; otherwise the system contacts picker is launched with request code 0.
     */
    public void pickSpecificContacts(View v) {
        if (GB.IsGB.equals("GB")) {
            Intent intent = new Intent(AutoMsg.this, ContactPicker.class);
            intent.setType("text/plain");
            intent.putExtra("sch", 0);
            startActivityForResult(intent, 324);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Mirrors pickSpecificContacts, but uses request code 325 and the "sch_auto" extra. The system
     * picker path also uses request code 0, so its result cannot be told apart from the specific
     * one.
     */
    public void pickIgnoredContacts(View v) {
        if (GB.IsGB.equals("GB")) {
            Intent intent2 = new Intent(AutoMsg.this, ContactPicker.class);
            intent2.setType("text/plain");
            intent2.putExtra("sch_auto", 0);
            startActivityForResult(intent2, 325);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Dispatch order matters. Single results need matching request and result codes (324 or 325)
     * and carry a comma-separated string in "a_b". Result code 378 carries a list in "a_c" for the
     * ignored ids. Every other result, including the system picker and any cancel, falls through
     * to the last branch, which fills the specific ids.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 324 && resultCode == 324) {
            GB.log("Auto_onActivityResult", "specific_1");
            if (data != null) {
                String jids = data.getStringExtra("a_b");
                // Each element is checked for a person or group suffix, and each match overwrites
                // the field. With a single id the field shows that id's name, and an element
                // matching neither suffix leaves the text unchanged.
                ArrayList<String> specific_con = new ArrayList<String>(Arrays.asList(jids.split(",")));
                if (!specific_con.isEmpty()) {
                    specific_jids = specific_con;
                    for (int i = 0; i < specific_con.size(); i++) {
                        String s = specific_con.get(i);
                        if (s.toString().contains("@s.whatsapp.net")) {
                            String displayname = GB.getContactName(this, s.substring(0, s.lastIndexOf("@")));
                            specific.setText(displayname);
                        } else if (s.toString().contains("@g.us")) {
                            specific.setText(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(s), s));
                        }
                    }
                }
            }
        } else if (reqCode == 325 && resultCode == 325) {
            GB.log("Auto_onActivityResult", "ignored_1");
            if (data != null) {
                String jids = data.getStringExtra("a_b");
                ArrayList<String> ignored_con = new ArrayList<String>(Arrays.asList(jids.split(",")));
                if (!ignored_con.isEmpty()) {
                    ignored_jids = ignored_con;
                    for (int i = 0; i < ignored_con.size(); i++) {
                        String s = ignored_con.get(i);
                        if (s.toString().contains("@s.whatsapp.net")) {
                            String displayname = GB.getContactName(this, s.substring(0, s.lastIndexOf("@")));
                            ignored.setText(displayname);
                        } else if (s.toString().contains("@g.us")) {
                            ignored.setText(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(s), s));
                        }
                    }
                }
            }
        } else if (resultCode == 378) {
            GB.log("Auto_onActivityResult", "ignored_many");
            if (data != null) {
                // Multi-select for ignored ids. The elements are turned into strings with toString
                // and joined into a comma-terminated list of names, for example "Ann,Team," for
                // one person and one group.
                ArrayList specific_con = data.getParcelableArrayListExtra("a_c");
                if (!specific_con.isEmpty()) {
                    ignored_jids = specific_con;
                    StringBuilder names = new StringBuilder();
                    for (int i = 0; i < specific_con.size(); i++) {
                        String displayname = GB.getContactName(this, specific_con.get(i).toString().substring(0, specific_con.get(i).toString().lastIndexOf("@")));
                        if (specific_con.get(i).toString().contains("@s.whatsapp.net")) {
                            names.append(displayname).append(",");
                        } else if (specific_con.get(i).toString().contains("@g.us")) {
                            names.append(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(specific_con.get(i).toString()), specific_con.get(i).toString())).append(",");
                        }
                    }
                    ignored.setText(names);
                }
            }
        } else {
            // Catch-all branch. It reaches here for the 0 request code and for results that match
            // neither single case. The null and empty checks on the list keep results without
            // "a_c" from changing anything.
            GB.log("Auto_onActivityResult", "specific_many");
            if (data != null) {
                ArrayList specific_con = data.getParcelableArrayListExtra("a_c");
                if (specific_con != null && !specific_con.isEmpty()) {
                    specific_jids = specific_con;
                    StringBuilder names = new StringBuilder();
                    for (int i = 0; i < specific_con.size(); i++) {
                        String displayname = GB.getContactName(this, specific_con.get(i).toString().substring(0, specific_con.get(i).toString().lastIndexOf("@")));
                        if (specific_con.get(i).toString().contains("@s.whatsapp.net")) {
                            names.append(displayname).append(",");
                        } else if (specific_con.get(i).toString().contains("@g.us")) {
                            names.append(ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(specific_con.get(i).toString()), specific_con.get(i).toString())).append(",");
                        }
                    }
                    specific.setText(names);
                }
            }
        }
    }

    /**
     * Clears an earlier error mark and opens the picker at the current time. The chosen time is
     * written back by startTimeListener.
     */
    public void showStartTimePicker(View v) {
        startTime.setError(null);
        TimePickerFragment fragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("hour", c.get(Calendar.HOUR_OF_DAY));
        args.putInt("minute", c.get(Calendar.MINUTE));
        fragment.setArguments(args);
        // The callback set here decides which field is filled. The end picker below is the same
        // except for this listener and the field it clears.
        fragment.setCallBack(startTimeListener);
        fragment.show(getFragmentManager(), "Time Picker");
    }

    public void showEndTimePicker(View v) {
        endTime.setError(null);
        TimePickerFragment fragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("hour", c.get(Calendar.HOUR_OF_DAY));
        args.putInt("minute", c.get(Calendar.MINUTE));
        fragment.setArguments(args);
        fragment.setCallBack(endTimeListener);
        fragment.show(getFragmentManager(), "Time Picker");
    }

    /**
     * Saves a new rule. Validation stops at the first problem it finds: an empty reply, then a
     * time window with only one end set, then equal times, then an end before the start. Each
     * problem marks an error on the relevant field instead of saving.
     */
    public void Add(View v) {
        String rec = receive.getText().toString();
        String rep = reply.getText().toString();
        String del = delay.getText().toString();
        String start = startTime.getText().toString();
        String end = endTime.getText().toString();
        if (rep.isEmpty()) {
            reply.setError("");
        } else {
            // Defaults: an empty delay means "0" and an empty pattern means "*". Empty start and
            // end times both become "0", which is treated as no time window.
            if (del.isEmpty()) {
                del = "0";
            }
            if (rec.isEmpty()) {
                rec = "*";
            }
            // Exactly one of start and end given is rejected. For example, start "9:0" with an
            // empty end sets the error on the end field.
            if (!start.isEmpty() & end.isEmpty()) {
                endTime.setError("");
            } else if (!end.isEmpty() & start.isEmpty()) {
                startTime.setError("");
            } else {
                if (start.isEmpty()) {
                    start = "0";
                }
                if (end.isEmpty()) {
                    end = "0";
                }
                // Compares the strings as typed, so "9:0" and "9:0" are rejected as equal. A pair
                // of "0" values is allowed through as no window.
                if (!start.equals("0") & !end.equals("0") & start.equals(end)) {
                    Toast.makeText(this, GB.getID("gb_auto_reply_start_equals_end_time", "string", this), Toast.LENGTH_LONG).show();
                    endTime.setError("");
                } else {
                    Date startDate = new Date();
                    Date endDate = new Date();
                    // When the text is "0", parse throws and is caught, and the dates stay at the
                    // current moment. That is harmless, because the check below only uses them
                    // when both times are not "0".
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    try {
                        startDate = df.parse(start);
                        endDate = df.parse(end);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Both times are parsed on the same day, so a window that crosses midnight,
                    // such as start "22:0" and end "6:0", is rejected because the end comes before
                    // the start.
                    if (!start.equals("0") & !end.equals("0") & endDate.before(startDate)) {
                        Toast.makeText(this, GB.getID("gb_auto_reply_start_less_end_time", "string", this), Toast.LENGTH_LONG).show();
                        endTime.setError("");
                    } else {
                        // The adapter must be opened before insertMessage and closed afterwards.
                        // The delay in seconds becomes milliseconds here, so "5" is stored as
                        // "5000".
                        autoMessageSQLiteAdapter.open();
                        autoMessageSQLiteAdapter.insertMessage(
                                rec, rep, recipients,
                                String.valueOf(Integer.valueOf(del) * 1000), pattern_matching,
                                0, start, end, specific_jids, ignored_jids);
                        autoMessageSQLiteAdapter.close();
                        // After saving, the "gb_disabled" preference is set to true and the screen
                        // closes.
                        GB.SetGBPrefbool("gb_disabled", true, this);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Uses the same validation and defaults as Add, but calls updateMessage with the row id that
     * onCreate read from the intent.
     */
    public void Edit(View v) {
        String rec = receive.getText().toString();
        String rep = reply.getText().toString();
        String del = delay.getText().toString();
        String start = startTime.getText().toString();
        String end = endTime.getText().toString();
        if (rep.isEmpty()) {
            reply.setError("");
        } else {
            if (del.isEmpty()) {
                del = "0";
            }
            if (rec.isEmpty()) {
                rec = "*";
            }
            if (!start.isEmpty() & end.isEmpty()) {
                endTime.setError("");
            } else if (!end.isEmpty() & start.isEmpty()) {
                startTime.setError("");
            } else {
                if (start.isEmpty()) {
                    start = "0";
                }
                if (end.isEmpty()) {
                    end = "0";
                }
                if (!start.equals("0") & !end.equals("0") & start.equals(end)) {
                    Toast.makeText(this, GB.getID("gb_auto_reply_start_equals_end_time", "string", this), Toast.LENGTH_LONG).show();
                    endTime.setError("");
                } else {
                    Date startDate = new Date();
                    Date endDate = new Date();
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    try {
                        startDate = df.parse(start);
                        endDate = df.parse(end);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!start.equals("0") & !end.equals("0") & endDate.before(startDate)) {
                        Toast.makeText(this, GB.getID("gb_auto_reply_start_less_end_time", "string", this), Toast.LENGTH_LONG).show();
                        endTime.setError("");
                    } else {
                        autoMessageSQLiteAdapter.open();
                        autoMessageSQLiteAdapter.updateMessage(
                                rec, rep, recipients, String.valueOf(Integer.valueOf(del) * 1000), pattern_matching, 0, start, end, id, specific_jids, ignored_jids);
                        autoMessageSQLiteAdapter.close();
                        GB.SetGBPrefbool("gb_disabled", true, this);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Writes the picked time without zero padding, so 9:05 becomes "9:5". Add and Edit parse it
     * with the "HH:mm" pattern.
     */
    TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {
        // called when a time has been picked in the dialog
        public void onTimeSet(TimePicker view, int selectedHour,
                              int selectedMinute) {
            startTime.setText(String.valueOf(selectedHour) + ":"
                    + String.valueOf(selectedMinute));
        }
    };

    /**
     * Same as startTimeListener, but fills the end field.
     */
    TimePickerDialog.OnTimeSetListener endTimeListener = new TimePickerDialog.OnTimeSetListener() {
        // called when a time has been picked in the dialog
        public void onTimeSet(TimePicker view, int selectedHour,
                              int selectedMinute) {
            endTime.setText(String.valueOf(selectedHour) + ":"
                    + String.valueOf(selectedMinute));
        }
    };
}
