package com.gb.atnfas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Xml;
import android.widget.Toast;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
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

    /** The mod's settings file: a theme file of that name carries its values. */
    public static final String GB_PREFS = "com.fenvilor_gb";

    /** The app's folder in external storage. */
    public static String GBWA() {
        return "Messenger";
    }

    /** The theme server's address (setting "themes_server"), ending in "/". */
    public static String getThemesServer() {
        return ctx.getSharedPreferences(GB_PREFS, 0).getString("themes_server", ctx.getString(getID("themes_server", "string", ctx)));
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void DeleteDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                DeleteDirectory(child);
        file.delete();
    }

    /**
     * Downloads a theme's file into Themes/downloads of the app's storage folder: the wallpaper as
     * Wallpaper.type, the theme file (flag "y") as the mod's settings file, whose values are then applied.
     */
    public static void StartDownload(final Activity activity, final String url, final String type, final String flag) {
        final File folder = new File(Environment.getExternalStorageDirectory(), GBWA() + "/Themes/downloads");
        final File file = new File(folder, flag.equals("y") ? GB_PREFS + ".xml" : "Wallpaper." + type);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... nothing) {
                folder.mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                    if (flag.equals("y"))
                        applySettings(file);
                    return true;
                } catch (Exception e) {
                    android.util.Log.e("themes", "download " + url, e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean done) {
                if (flag.equals("y") || !done)
                    Toast.makeText(activity, getID(done ? "themes_applied" : "themes_download_failed", "string", activity), Toast.LENGTH_LONG).show();
            }
        }.execute();
    }

    /** Writes the values of a settings file (SharedPreferences' XML form) into the mod's settings. */
    static void applySettings(File file) throws Exception {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(GB_PREFS, 0).edit();
        XmlPullParser parser = Xml.newPullParser();
        try (InputStream in = new FileInputStream(file)) {
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || parser.getAttributeValue(null, "name") == null)
                    continue;
                String name = parser.getAttributeValue(null, "name");
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "boolean": editor.putBoolean(name, Boolean.parseBoolean(value)); break;
                    case "int": editor.putInt(name, Integer.parseInt(value)); break;
                    case "long": editor.putLong(name, Long.parseLong(value)); break;
                    case "float": editor.putFloat(name, Float.parseFloat(value)); break;
                    case "string": editor.putString(name, parser.nextText()); break;
                }
            }
        }
        editor.commit();
    }



    // --- pattern lock and hidden chats (issue 8) ---



    // --- status playback (issues 9, 10) ---



    // --- payments, contact info (issues 11, 12) ---



}
