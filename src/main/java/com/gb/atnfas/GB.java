package com.gb.atnfas;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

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



    // --- stories and fonts (issue 6) ---



    // --- themes (issue 7) ---



    // --- pattern lock and hidden chats (issue 8) ---

    /** Toast shown when chats were hidden. */
    public static final int done = R.string.done;

    /** The id of the string resource of that name. */
    public static int getstr(String name) {
        return getID(name, "string", ctx);
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Hides (1) or shows (0) the chat of that jid. */
    public static void updateChat(int hidden, String jid) {
        ContentValues values = new ContentValues();
        values.put("hidden", hidden);
        c.b.getWritableDatabase().update("chat_list", values, "key_remote_jid = ?", new String[]{jid});
    }

    /** Extra key of the message a chat opens at: its row id (true) or its key id (false). */
    public static String getMessageIdKey(boolean rowId) {
        return rowId ? "message_row_id" : "message_key_id";
    }

    /** Extra key of the parcelable a chat screen is handed on with. */
    public static String getParcelableExtraKey() {
        return "parcelable";
    }


    // --- status playback (issues 9, 10) ---



    // --- payments, contact info (issues 11, 12) ---



}
