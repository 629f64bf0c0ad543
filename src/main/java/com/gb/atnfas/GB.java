package com.gb.atnfas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gb.recyclerview.FontsAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

    /** Set when a choice needs the app restarted to show. */
    public static boolean isrestart;
    public static final int download = R.string.download;
    public static final int group_sort_by = R.string.group_sort_by;
    public static final int group_sort_by_2 = R.string.group_sort_by_2;
    public static final int group_sort_by_3 = R.string.group_sort_by_3;
    public static final int ic_action_sort = R.drawable.ic_action_sort;

    public static int getid(String name, Context context) {
        return getID(name, "id", context);
    }

    /** The mod's own folder under external storage. */
    public static String GBWA() {
        return "FenviLor";
    }

    /** The mod's settings (com.fenvilor_gb.xml). */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_gb", Context.MODE_PRIVATE);
    }

    public static boolean a(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void a(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getShPString2(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /** Saves the chosen font's file name as gb_font. */
    public static void r(String font) {
        prefs(ctx).edit().putString("gb_font", font).apply();
    }

    /** Shows the text in the font of the asset file. */
    public static void b(TextView textView, String font) {
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), font));
    }

    /** The font screen: the fonts' rows, each with a preview and its "load font" button. */
    public static void f(Activity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        FontsAd adapter = new FontsAd(activity);
        for (int i = 0; i < 31; i++)
            adapter.addItem(new StoryOb());
        list.setAdapter(adapter);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        new AlertDialog.Builder(activity).setTitle(R.string.fonts_title).setView(scroll).show();
    }

    /** Copies a status file into the saved-statuses folder and tells the user where it went. */
    public static void e(Activity activity, File file, String type) {
        File target = new File(Environment.getExternalStorageDirectory(), GBWA() + "/Media/Saved Statuses/" + file.getName());
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            MediaScannerConnection.scanFile(activity, new String[]{target.getPath()}, new String[]{type}, null);
            Toast.makeText(activity, activity.getString(R.string.status_saved, target.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException ex) {
            Toast.makeText(activity, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }



    // --- themes (issue 7) ---



    // --- pattern lock and hidden chats (issue 8) ---



    // --- status playback (issues 9, 10) ---



    // --- payments, contact info (issues 11, 12) ---



}
