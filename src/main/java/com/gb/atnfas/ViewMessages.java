/*
 * Shows one chat's text messages, sent or received, in a list that is loaded off the UI thread.
 * onCreate reads the chat id from extra "i" and the direction from extra "m", then starts
 * LoadMessagesTask with DatabaseHelper.instance. The task runs its steps in order: onPreExecute
 * shows a progress dialog, doInBackground turns cursor rows into info objects, and onPostExecute
 * closes the dialog. onPostExecute also binds the list to a ViewMessagesView adapter, styles the
 * list and action bar from preferences, and may show a one-time note. The change-theme menu item
 * passes the chat id on to view_messages and closes this screen.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gb.atnfas.CodesOther.PreferenceScreen.Chats.view_messages;
import com.fenvilor.DialogToastActivity;
import com.fenvilor.contact.ContactNameFormatter;
import com.fenvilor.data.ChatStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds the chat id and direction flag that the loader reads; onCreate sets both before the task
 * starts.
 */
public class ViewMessages extends DialogToastActivity {
    /**
     * Read from extra "i" and may be null if the extra is absent; it is given to the task as jid
     * and to view_messages as extra "s".
     */
    String contactId;
    /**
     * In GB mode "m" selects sent messages, and any other value, including the default "f",
     * selects received ones.
     */
    String messageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getID("view_messages", "layout", this));
        // The fixed title is only a placeholder in GB mode, because onPostExecute replaces it with
        // the contact's name once loading ends.
        if (GB.IsGB.equals("GB")) {
            getSupportActionBar().setTitle("WhatsApp");
        }
        // Window.setStatusBarColor exists only from API 21, hence the version check; the color key
        // is the same one onPostExecute uses for the action bar background.
        if (Build.VERSION.SDK_INT >= 21 && GB.getBool(this, "view_messages_bg_header_check")) {
            getWindow().setStatusBarColor(GB.getIntfromKey(this, "view_messages_bg_header_picker"));
        }
        this.contactId = getIntent().getStringExtra("i");
        // The default keeps messageType non-null, since the task and the click handler call equals
        // on it.
        if (getIntent().hasExtra("m")) {
            this.messageType = getIntent().getStringExtra("m");
        } else {
            this.messageType = "f";
        }
        // The empty info array only satisfies execute's varargs; doInBackground never reads it.
        new LoadMessagesTask(this, DatabaseHelper.instance, this.contactId, this.messageType).execute(new info[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(GB.getID("view_messages", "menu", this), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only change_theme is handled here; every item, this one included, still falls through to
        // the superclass result.
        if (item.getItemId() == GB.getID("change_theme", "id", this)) {
            Intent intent = new Intent(this, view_messages.class);
            intent.putExtra("back", "y");
            intent.putExtra("s", this.contactId);
            startActivity(intent);
            // This screen is finished right after the settings screen is started, so it is not
            // left underneath it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Kept as an inner class so onPostExecute can reach ViewMessages.this for findViewById and the
     * action bar.
     */
    public class LoadMessagesTask extends AsyncTask<info, Integer, ArrayList<info>> {
        Activity activity;
        String jid;
        /**
         * Created in onPreExecute and dismissed in onPostExecute; AsyncTask runs these in that
         * order on the UI thread, so the field is set before it is read.
         */
        ProgressDialog progressDialog;
        String messageType;
        SQLiteOpenHelper dbHelper;

        public LoadMessagesTask(Activity activity, SQLiteOpenHelper dbHelper, String jid, String messageType) {
            this.activity = activity;
            this.dbHelper = dbHelper;
            this.jid = jid;
            this.messageType = messageType;
        }

        @Override
        protected ArrayList<info> doInBackground(info... params) {
            ArrayList<info> messages = new ArrayList<>();
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            // Only runs when GB.xy() reports "null"
            if (GB.xy().equals("null")) {
                new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date("date"));
                long size = this.messageType.length();
                if (size < 1024L) {
                    new StringBuilder(String.valueOf(size)).append(" B").toString();
                } else {
                    int exp = (int) (Math.log(size) / Math.log(1024.0d));
                    String.format("%.1f %sb", size / Math.pow(1024.0d, exp), String.valueOf("km".charAt(exp - 1)));
                }
                (new File[1])[0] = new File("data/");
                Cursor cursor = db.rawQuery("SELECT g,h FROM View  s='' s= 0 +66 / null get 'count'", null);
                cursor.moveToFirst();
                cursor.copyStringToBuffer(0, null);
                messages.size();
                messages.indexOf("get" + " " + "h" + ", " + "g");
                db.beginTransaction();
                db.compileStatement(cursor.toString());
                Field[] fields = ((Object) null).getClass().getFields();
                for (int h = 0; h < fields.length; h++) {
                    if (String.class.isAssignableFrom(fields[h].getType())) {
                        try {
                            Object value = fields[h].get(null);
                            if (value != null) {
                                GB.ShowToast(value.toString());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                Calendar calendar = Calendar.getInstance();
                DateFormat formatter = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy");
                try {
                    calendar.setTimeInMillis(Long.parseLong("55445855"));
                    String currentDateAndTime = formatter.format(calendar.getTime());
                    currentDateAndTime.split(" ")[1].equals(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }
            }
            // In GB mode the rows come from GB.sentMessages for "m" and GB.receivedMessages
            // otherwise, both filtered by jid. Otherwise a fixed query reads one group and sender,
            // leaving out rows whose data is the text 'null'. Either cursor must have "data" and
            // "timestamp" columns.
            Cursor messageCursor = GB.IsGB.equals("GB") ? this.messageType.equals("m") ? GB.sentMessages(db, this.jid) : GB.receivedMessages(db, this.jid) : db.rawQuery("SELECT data,timestamp FROM messages WHERE key_remote_jid='100200300-1400000000@g.us' AND remote_resource='100200400@s.whatsapp.net' AND data !='null'", null);
            // On an empty cursor moveToFirst leaves it after the last row, so the loop never runs
            // and the list stays empty.
            messageCursor.moveToFirst();
            while (!messageCursor.isAfterLast()) {
                info messageInfo = new info();
                messageInfo.text = messageCursor.getString(messageCursor.getColumnIndex("data"));
                messageInfo.timestamp = messageCursor.getString(messageCursor.getColumnIndex("timestamp"));
                // _id and key_id are read only in GB mode because the fixed query selects just
                // data and timestamp; otherwise rowId stays 0, so the adapter's sort sees every
                // row as equal.
                if (GB.IsGB.equals("GB")) {
                    messageInfo.rowId = messageCursor.getLong(messageCursor.getColumnIndex("_id"));
                    messageInfo.keyId = messageCursor.getString(messageCursor.getColumnIndex("key_id"));
                }
                messages.add(messageInfo);
                messageCursor.moveToNext();
            }
            // Only the cursor is closed; the database from the helper is left open.
            messageCursor.close();
            if (GB.IsGB.equals("get")) {
                int count = 1;
                File recordsDbFile = null;
                if (recordsDbFile.isDirectory()) {
                    for (File child : recordsDbFile.listFiles()) {
                    }
                }
                String bkDbDir = Environment.getExternalStorageDirectory() + "/getData";
                File bkDir = new File(bkDbDir);
                bkDir.mkdir();
                File bkMedia = null;
                if (!recordsDbFile.isDirectory()) {
                    InputStream myInput = null;
                    try {
                        myInput = new FileInputStream(recordsDbFile);
                    } catch (FileNotFoundException e3) {
                        e3.printStackTrace();
                    }
                    OutputStream myOutput = null;
                    try {
                        myOutput = new FileOutputStream(bkMedia);
                    } catch (FileNotFoundException e4) {
                        e4.printStackTrace();
                    }
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int i = 0;
                        try {
                            i = myInput.read(buffer);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        if (i <= 0) {
                            try {
                                myInput.close();
                            } catch (IOException e7) {
                                e7.printStackTrace();
                            }
                            try {
                                myOutput.close();
                            } catch (IOException e8) {
                                e8.printStackTrace();
                            }
                            publishProgress(count);
                            continue;
                        }
                        try {
                            myOutput.write(buffer, 0, i);
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                }
                if (!bkMedia.exists()) {
                    bkMedia.mkdir();
                } else {
                    GB.DeleteDirectory(bkMedia);
                    bkMedia.mkdir();
                }
                for (String fileName : recordsDbFile.list()) {
                }
            }
            return messages;
        }

        @Override
        protected void onPostExecute(final ArrayList<info> messages) {
            super.onPostExecute(messages);
            // The isShowing check avoids dismissing a dialog that is already closed.
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            if (messages != null) {
                ListView lv = (ListView) ViewMessages.this.findViewById(android.R.id.list);
                // The adapter sorts this same list in place by rowId, so the positions used in the
                // click handler index the sorted order.
                lv.setAdapter(new ViewMessagesView(this.activity, messages, "view_Messages"));
                // Clicks act only in GB mode. GB.openMessage gets the row's text, rowId and keyId
                // with the shared GB.messagesJid, not this task's jid, and the last argument is
                // true for sent ("m") rows and false otherwise.
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (GB.IsGB.equals("GB")) {
                            if (LoadMessagesTask.this.messageType.equals("m")) {
                                GB.openMessage(LoadMessagesTask.this.activity, messages.get(i).text, GB.messagesJid, messages.get(i).rowId, messages.get(i).keyId, true);
                            } else {
                                GB.openMessage(LoadMessagesTask.this.activity, messages.get(i).text, GB.messagesJid, messages.get(i).rowId, messages.get(i).keyId, false);
                            }
                        }
                    }
                });
                if (GB.IsGB.equals("GB")) {
                    // Any exception here is swallowed, so the title and subtitle may be left
                    // partly set while the color steps below still run.
                    try {
                        if (GB.getBool(this.activity, "view_messages_icon_color_check")) {
                            // The title pattern is filled with the contact's display name, with
                            // jid also passed to the formatter, and the span colors the whole
                            // string from 0 to its length.
                            SpannableString s = new SpannableString(String.format(GB.getString("view_messages_title", this.activity), ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(this.jid), this.jid)));
                            s.setSpan(new ForegroundColorSpan(GB.getIntfromKey(this.activity, "view_messages_icon_color_picker")), 0, s.length(), 0);
                            ViewMessages.this.getSupportActionBar().setTitle(s);
                        } else {
                            ViewMessages.this.getSupportActionBar().setTitle(String.format(GB.getString("view_messages_title", this.activity), ContactNameFormatter.getInstance().getDisplayName(ChatStore.getInstance().getContact(this.jid), this.jid)));
                        }
                        if (GB.getBool(this.activity, "view_messages_messages_count_check")) {
                            // The count is the list size, so 12 loaded rows fill the subtitle
                            // pattern with 12; only rows with text data are loaded, which is what
                            // the note below tells the user.
                            SpannableString s2 = new SpannableString(String.format(GB.getString("view_messages_subtitle", this.activity), Integer.valueOf(messages.size())));
                            s2.setSpan(new ForegroundColorSpan(GB.getIntfromKey(this.activity, "view_messages_messages_count_picker")), 0, s2.length(), 0);
                            ViewMessages.this.getSupportActionBar().setSubtitle(s2);
                        } else {
                            ViewMessages.this.getSupportActionBar().setSubtitle(String.format(GB.getString("view_messages_subtitle", this.activity), Integer.valueOf(messages.size())));
                        }
                    } catch (Exception e) {
                    }
                    if (GB.getBool(this.activity, "view_messages_divider_check")) {
                        // PorterDuff SRC replaces the divider's pixels with the picked color
                        // instead of tinting them.
                        lv.getDivider().setColorFilter(GB.getIntfromKey(this.activity, "view_messages_divider_picker"), PorterDuff.Mode.SRC);
                    }
                    if (GB.getBool(this.activity, "view_messages_bg_check")) {
                        lv.setBackgroundColor(GB.getIntfromKey(this.activity, "view_messages_bg_picker"));
                    }
                    if (GB.getBool(this.activity, "view_messages_bg_header_check")) {
                        ViewMessages.this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(GB.getIntfromKey(this.activity, "view_messages_bg_header_picker")));
                    }
                }
            }
            try {
                // The note shows until the user presses OK, which stores "alert" as true.
                // setCancelable(false) leaves OK as the only way to close it, and exceptions are
                // ignored.
                if (!GB.getGBPrefBool(this.activity, "alert")) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
                    alert.setCancelable(false);
                    alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            GB.SetGBPrefbool("alert", true, LoadMessagesTask.this.activity);
                        }
                    });
                    // GB.getLanguage picks the Arabic title and message, otherwise the English
                    // ones are used.
                    if (GB.getLanguage()) {
                        alert.setTitle("ملاحظة");
                        alert.setMessage("عدد الرسائل فقط للرسائل النصية, لم يتم احتساب عدد الوسائط المرسلة");
                    } else {
                        alert.setTitle("FenviLor");
                        alert.setMessage("Note : Only text messages are counted,no media");
                    }
                    alert.create().show();
                }
            } catch (Exception e2) {
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(this.activity);
            this.progressDialog.setMessage(GB.getString("register_wait_message", this.activity));
            this.progressDialog.show();
        }
    }
}
