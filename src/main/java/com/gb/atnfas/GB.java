package com.gb.atnfas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.fenvilor.Conversation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The mod's static helper: resources by name, toasts, settings and the other shared calls of its
 * screens. It keeps the application context, set when the app starts.
 */
public class GB {
    /** Build flavour the screens test for; "GB" is this program. */
    public static String IsGB = "GB";
    public static Context ctx;

    public static void init(Context context) {
        ctx = context.getApplicationContext();
    }

    public static int getID(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getlayout(String name, Context context) {
        return getID(name, "layout", context);
    }

    /** True when the device speaks Arabic. */
    public static boolean getLanguage() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }

    public static void ShowToast(String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
    }

    /** 1 for a group, 2 for a broadcast list, 0 for a person. */
    public static int getJidType(String jid) {
        if (jid.endsWith("@g.us"))
            return 1;
        if (jid.endsWith("@broadcast"))
            return 2;
        return 0;
    }

    /** Hands the number to the phone's dialer. */
    public static void dialNumber(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    // --- settings (issue 3) ---



    // --- auto reply (issue 4) ---



    // --- view messages (issue 5) ---

    /** The chat whose messages GB.m or GB.i read last; the message lists open their messages in it. */
    public static String m;

    /** The chat's text messages that this phone sent, by row id (_id, key_id, data, timestamp). */
    public static Cursor m(SQLiteDatabase db, String jid) {
        return textMessages(db, jid, 1);
    }

    /** The chat's text messages that this phone received, by row id (_id, key_id, data, timestamp). */
    public static Cursor i(SQLiteDatabase db, String jid) {
        return textMessages(db, jid, 0);
    }

    private static Cursor textMessages(SQLiteDatabase db, String jid, int fromMe) {
        m = jid;
        return db.rawQuery("SELECT _id, key_id, data, timestamp FROM messages WHERE key_remote_jid = ? AND key_from_me = ?"
                + " AND media_wa_type = 0 AND data IS NOT NULL ORDER BY _id", new String[]{jid, String.valueOf(fromMe)});
    }

    /** The date and time of a message's timestamp (milliseconds). */
    public static String i(String timestamp) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(timestamp)));
    }

    /** Opens the chat at that message (its row id). */
    public static void j(Activity activity, String text, String jid, long id, String keyId, boolean fromMe) {
        Intent intent = new Intent(activity, Conversation.class);
        intent.putExtra("jid", jid);
        intent.putExtra(getMessageIdKey(true), id);
        activity.startActivity(intent);
    }

    /** The extra that carries the row id of the message a chat opens at. */
    public static String getMessageIdKey(boolean rowId) {
        return "row_id";
    }

    /** The state the message lists check before they read; never "null" in this program. */
    public static String xy() {
        return IsGB;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void DeleteDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                DeleteDirectory(child);
        file.delete();
    }

    /** The mod's settings (the file GB.SetShared points the preference screens at). */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static final String PREFS = "GBMods";

    public static void SetShared(PreferenceManager manager) {
        manager.setSharedPreferencesName(PREFS);
    }

    public static boolean getBool(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /** The colour a colour setting holds ("#RRGGBB"); black when none is set. */
    public static int getIntfromKey(Context context, String key) {
        return Color.parseColor(prefs(context).getString(key, "#000000"));
    }

    public static boolean getGBPrefBool(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void SetGBPrefbool(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** The string resource of that name. */
    public static String getString(String name, Context context) {
        return context.getString(getID(name, "string", context));
    }

    // --- stories and fonts (issue 6) ---



    // --- themes (issue 7) ---



    // --- pattern lock and hidden chats (issue 8) ---



    // --- status playback (issues 9, 10) ---



    // --- payments, contact info (issues 11, 12) ---



}
