/*
 * Static helpers for the mod's screens. They look up resources by name, read and write the
 * settings file GB_PREFS, and cover storage cleaning, message lists, themes, fonts, hidden chats
 * and status saving. Many calls use the static ctx, so init must run first. getContactName() needs
 * jid set by the calling screen, and the clean calls need GBActivity. saveStatus relies on the
 * list from setStatuses and on statusPosition, both kept by the playback screen, and each
 * message-list query records its chat in messagesJid.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Process;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Xml;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvilor.Conversation;
import com.fenvilor.LocaleSettings;
import com.fenvilor.data.ChatStore;
import com.fenvilor.protocol.media.MediaMessage;
import com.gb.recyclerview.FontsAd;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The mod's static helper: resources by name, toasts, settings and the other shared calls of its
 * screens. It keeps the application context, set when the app starts.
 */
public class GB {
    /** Build flavour the screens test for; "GB" is this program. */
    public static String IsGB = "GB";
    /**
     * Null until init is called; every helper that takes no context uses it.
     */
    public static Context ctx;

    public static void init(Context context) {
        // Keeps the application context, so the static field never holds on to a screen.
        ctx = context.getApplicationContext();
    }

    public static int getID(String name, String type, Context context) {
        // getIdentifier returns 0 when no resource of that name and type exists in the package,
        // and later lookups with 0 fail.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getlayout(String name, Context context) {
        return getID(name, "layout", context);
    }

    /** True when the device speaks Arabic. */
    public static boolean getLanguage() {
        // Compares only the language part of the default locale, so any Arabic region counts.
        return "ar".equals(Locale.getDefault().getLanguage());
    }

    public static void ShowToast(String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
    }

    /** 1 for a group, 2 for a broadcast list, 0 for a person. */
    public static int getJidType(String jid) {
        // Decided by the jid's suffix alone; anything that is neither a group nor a broadcast list
        // counts as a person.
        if (jid.endsWith("@g.us"))
            return 1;
        if (jid.endsWith("@broadcast"))
            return 2;
        return 0;
    }

    /** Hands the number to the phone's dialer. */
    public static void dialNumber(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    // --- settings ---

    /** The mod's settings file (a theme file of that name carries its values). */
    public static final String GB_PREFS = "com.fenvilor_gb";
    /** Set when a changed setting needs the app to restart. */
    public static boolean isrestart = false;
    /** The storage-cleaning screen whose titles the deletes refresh. */
    public static Activity GBActivity;
    /** The chat whose settings screen was opened last (its "jid" extra). */
    public static String jid;
    /** Subject of the report mail. */
    public static String Version = "FenviLor 1.0";

    /** The app's own folder under external storage. */
    public static String GBWA() {
        return "FenviLor";
    }

    /** Gives the screen the app's theme before it is built. */
    public static void setStyle(Activity activity) {
        activity.setTheme(activity.getApplicationInfo().theme);
    }

    /** Points a preference screen at the mod's settings. */
    public static void SetShared(PreferenceManager manager) {
        manager.setSharedPreferencesName(GB_PREFS);
    }

    /** Points a preference screen at the settings file of that name. */
    public static void SetSharedPrivacy(PreferenceManager manager, String name) {
        manager.setSharedPreferencesName(name);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(GB_PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBool(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getGBPrefBool(Context context, String key) {
        return getBool(context, key);
    }

    public static int getIntfromKey(Context context, String key) {
        // A missing key reads as 0, which is transparent black when used as a colour.
        return prefs(context).getInt(key, 0);
    }

    public static void SetGBPrefInt(String key, int value) {
        // commit writes on the calling thread before returning, unlike the apply used by putBool
        // and setFont.
        prefs(ctx).edit().putInt(key, value).commit();
    }

    public static void SetGBPrefbool(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    /** Saves the text value m under the setting n. */
    public static void putString(String n, String m) {
        prefs(ctx).edit().putString(n, m).commit();
    }

    /** A chat's download setting, kept in DownloadManager's file under key_jid. */
    public static boolean getJidBoolean(String key, String jid) {
        // The key is the setting and the jid joined by an underscore, so "video" for "1@x" becomes
        // "video_1@x"; a missing key reads as false.
        return ctx.getSharedPreferences(DownloadManager.Name, Context.MODE_PRIVATE).getBoolean(key + "_" + jid, false);
    }

    /** The id of the string resource of that name. */
    public static int getstr(String name) {
        // Looks the name up through ctx, so it works only after init.
        return getID(name, "string", ctx);
    }

    public static String getString(String name, Context context) {
        return context.getString(getID(name, "string", context));
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static void ShowToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void StartActivity(Class<?> screen, Activity activity) {
        activity.startActivity(new Intent(activity, screen));
    }

    public static void ActionView(String address, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The mod's twitter page. */
    public static String twitterPage() {
        return "https://twitter.com/sample_user";
    }

    /** The mod's facebook page. */
    public static String facebookPage() {
        return "https://www.facebook.com/sample_user";
    }

    /** The first time the main settings open, offers the mod's twitter page. */
    public static void tweet(final Activity activity) {
        // The flag is saved before the dialog shows, so the offer appears at most once even if it
        // is dismissed.
        if (getBool(activity, "tweet_shown"))
            return;
        SetGBPrefbool("tweet_shown", true, activity);
        new AlertDialog.Builder(activity).setMessage(getstr("tweet_msg"))
                .setPositiveButton(getstr("tweet_follow"), (dialog, which) -> ActionView(twitterPage(), activity))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Tells that statuses may now be as long as the new limit. */
    public static void showStatusLimitNotice(Activity activity) {
        Toast.makeText(activity, getstr("status_limit_long"), Toast.LENGTH_LONG).show();
    }

    public static void Thanks(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(getstr("Thanks")).setMessage(getstr("thanks_msg"))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows the app's log files (files/Logs), each under its name. */
    public static void StartReadLogs(Activity activity) {
        StringBuilder text = new StringBuilder();
        // listFiles returns null when the folder is missing, which leaves the text empty and shows
        // the logs_none message.
        File[] logs = new File(activity.getFilesDir(), "Logs").listFiles();
        if (logs != null)
            for (File log : logs)
                try {
                    // Each file is read whole into memory as UTF-8.
                    text.append(log.getName()).append('\n')
                            .append(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8)).append('\n');
                } catch (java.io.IOException e) {
                    // A file that cannot be read shows its error message, and the other files are
                    // still listed.
                    text.append(log.getName()).append(": ").append(e.getMessage()).append('\n');
                }
        new AlertDialog.Builder(activity).setTitle(getstr("logs_title"))
                .setMessage(text.length() > 0 ? text.toString() : activity.getString(getstr("logs_none")))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The name of the contact of the chat whose settings are open. */
    public static String getContactName() {
        // Reads the static jid of the open settings screen; with no display name it falls back to
        // the part before '@'.
        String name = ChatStore.getInstance().getContact(jid).displayName;
        return name != null ? name : jid.substring(0, jid.indexOf('@'));
    }

    /** The name of a person's contact by number, or the number when the app knows none. */
    public static String getContactName(Context context, String number) {
        // Builds a person's jid from the bare number before the lookup.
        String name = ChatStore.getInstance().getContact(number + "@s.whatsapp.net").displayName;
        return name != null ? name : number;
    }

    /** {size in bytes, number of files} of a file or folder tree. */
    public static long[] ConvertFileLong(File file) {
        // Index 0 holds bytes and index 1 holds files; folders count only through the files they
        // contain.
        long[] total = {0, 0};
        File[] children = file.listFiles();
        // listFiles is null for a plain file or a path that cannot be listed. A path that does not
        // exist and an empty folder both give {0, 0}.
        if (children != null)
            for (File child : children) {
                long[] sub = ConvertFileLong(child);
                total[0] += sub[0];
                total[1] += sub[1];
            }
        else if (file.isFile())
            return new long[]{file.length(), 1};
        return total;
    }

    /** A size for people: 512 B, 1.5 KB, 2.0 MB, ... */
    public static String ConvertLongFile(long size) {
        if (size < 1024)
            return size + " B";
        // unit is the whole number of times 1024 fits in the power: 1536 gives 1 and prints "1.5
        // KB", and 3 × 1024² gives 2 and prints "3.0 MB". The letter is taken from "KMGT" at unit
        // − 1.
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGT".charAt(unit - 1));
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void DeleteDirectory(File file) {
        // Children are deleted first because a folder is removed only once it is empty; failed
        // deletes are not reported.
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                DeleteDirectory(child);
        file.delete();
    }

    /** Empties the folder and shows its new size in the preference's title. */
    private static void clean(Preference preference, File dir, String title) {
        // Only the folder's contents go; the folder itself stays so its new size can be measured.
        File[] children = dir.listFiles();
        if (children != null)
            for (File child : children)
                DeleteDirectory(child);
        // Needs GBActivity for the title string; after a full clean the title ends in ": 0 B".
        preference.setTitle(getString(title, GBActivity) + ": " + ConvertLongFile(ConvertFileLong(dir)[0]));
    }

    public static void deleteCache(Preference preference) {
        clean(preference, new File(Environment.getExternalStorageDirectory(), GBWA() + "/cache"), "clean_whatsapp_cache");
    }

    public static void deleteShared(Preference preference) {
        clean(preference, new File(Environment.getExternalStorageDirectory(), GBWA() + "/.Shared"), "clean_whatsapp_shared");
    }

    public static void deleteLogs(Preference preference) {
        // The logs live in the app's internal files folder, while the other cleaned folders are
        // under external storage.
        clean(preference, new File(GBActivity.getFilesDir(), "Logs"), "clean_whatsapp_logs");
    }

    public static void deletedb(Preference preference) {
        clean(preference, new File(Environment.getExternalStorageDirectory(), GBWA() + "/databases"), "clean_whatsapp_databases");
    }

    /** Starts the app anew so that it reads restored data. */
    public static void Restart() {
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // getLaunchIntentForPackage is null when the package has no launcher screen; the process
        // is killed all the same.
        if (launch != null)
            ctx.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Killing the process drops all static state, so the next start reads everything anew.
        Process.killProcess(Process.myPid());
    }

    // --- view messages ---

    /** The chat whose messages sentMessages or receivedMessages read last; the message lists open their messages in it. */
    public static String messagesJid;

    /** The chat's text messages that this phone sent, by row id (_id, key_id, data, timestamp). */
    public static Cursor sentMessages(SQLiteDatabase db, String jid) {
        return textMessages(db, jid, 1);
    }

    /** The chat's text messages that this phone received, by row id (_id, key_id, data, timestamp). */
    public static Cursor receivedMessages(SQLiteDatabase db, String jid) {
        return textMessages(db, jid, 0);
    }

    private static Cursor textMessages(SQLiteDatabase db, String jid, int fromMe) {
        // A side effect: every query of either list records this chat in messagesJid.
        messagesJid = jid;
        // Parameters are bound, so the jid is never read as SQL; only text messages come back, in
        // row-id order.
        return db.rawQuery("SELECT _id, key_id, data, timestamp FROM messages WHERE key_remote_jid = ? AND key_from_me = ?"
                + " AND media_wa_type = 0 AND data IS NOT NULL ORDER BY _id", new String[]{jid, String.valueOf(fromMe)});
    }

    /** The date and time of a message's timestamp (milliseconds). */
    public static String formatDate(String timestamp) {
        // Throws NumberFormatException when the text is not a number; the output is day/month/year
        // with 24-hour time.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(timestamp)));
    }

    /** Opens the chat at that message (its row id). */
    public static void openMessage(Activity activity, String text, String jid, long id, String keyId, boolean fromMe) {
        Intent intent = new Intent(activity, Conversation.class);
        intent.putExtra("jid", jid);
        // Only the jid and the row id go into the intent; text, keyId and fromMe are not passed.
        intent.putExtra(getMessageIdKey(true), id);
        activity.startActivity(intent);
    }

    /** The extra that carries the row id of the message a chat opens at. */
    public static String getMessageIdKey(boolean rowId) {
        // Gives the same key whatever the flag.
        return "row_id";
    }

    /** The state the message lists check before they read; never "null" in this program. */
    public static String xy() {
        // Returns whatever IsGB holds at the time of the call.
        return IsGB;
    }

    // --- stories and fonts ---

    public static final int download = R.string.download;
    public static final int group_sort_by = R.string.group_sort_by;
    public static final int group_sort_by_2 = R.string.group_sort_by_2;
    public static final int group_sort_by_3 = R.string.group_sort_by_3;
    public static final int ic_action_sort = R.drawable.ic_action_sort;

    public static int getid(String name, Context context) {
        return getID(name, "id", context);
    }

    public static void putBool(Context context, String key, boolean value) {
        // Written in the background with apply, unlike the commit-based setters above.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getShPString(Context context, String key) {
        // A missing key reads as an empty string.
        return prefs(context).getString(key, "");
    }

    /** Saves the chosen font's file name as gb_font. */
    public static void setFont(String font) {
        // Saved through ctx, so init must have run.
        prefs(ctx).edit().putString("gb_font", font).apply();
    }

    /** Shows the text in the font of the asset file. */
    public static void setTypeface(TextView textView, String font) {
        // createFromAsset throws when no asset of that name exists.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), font));
    }

    /** The font screen: the fonts' rows, each with a preview and its "load font" button. */
    public static void showFonts(Activity activity) {
        RecyclerView list = new RecyclerView(activity);
        // A single vertical column, so the grid behaves as a plain list.
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        FontsAd adapter = new FontsAd(activity);
        // Adds 31 rows, one new StoryOb each.
        for (int i = 0; i < 31; i++)
            adapter.addItem(new StoryOb());
        list.setAdapter(adapter);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        new AlertDialog.Builder(activity).setTitle(R.string.gb_fonts).setView(scroll).show();
    }

    /** Copies a status file into the saved-statuses folder and tells the user where it went. */
    public static void saveStatusFile(Activity activity, File file, String type) {
        // The copy keeps the status file's name, so saving a file of the same name again
        // overwrites the earlier copy.
        File target = new File(Environment.getExternalStorageDirectory(), GBWA() + "/Media/Saved Statuses/" + file.getName());
        // If the folders cannot be made, opening the output stream fails and the error is shown as
        // a toast.
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            // Registers the copy with the media scanner under its MIME type, so gallery apps list
            // it.
            MediaScannerConnection.scanFile(activity, new String[]{target.getPath()}, new String[]{type}, null);
            Toast.makeText(activity, activity.getString(R.string.status_saved, target.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException ex) {
            // Any read or write error is shown to the user as its raw text.
            Toast.makeText(activity, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    // --- themes ---

    /** The theme server's address (setting "themes_server"), ending in "/". */
    public static String getThemesServer() {
        // The themes_server setting overrides the string resource of the same name, which is the
        // default.
        return ctx.getSharedPreferences(GB_PREFS, 0).getString("themes_server", ctx.getString(getID("themes_server", "string", ctx)));
    }

    /**
     * Downloads a theme's file into Themes/downloads of the app's storage folder: the wallpaper as
     * Wallpaper.type, the theme file (flag "y") as the mod's settings file, whose values are then applied.
     */
    public static void StartDownload(final Activity activity, final String url, final String type, final String flag) {
        final File folder = new File(Environment.getExternalStorageDirectory(), GBWA() + "/Themes/downloads");
        // A theme file ("y") is always saved as GB_PREFS.xml and anything else as "Wallpaper."
        // plus its type, such as Wallpaper.jpg, so each download replaces the last one of its
        // kind.
        final File file = new File(folder, flag.equals("y") ? GB_PREFS + ".xml" : "Wallpaper." + type);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... nothing) {
                // The folders are made on the background thread, before the file is opened.
                folder.mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                    // The settings are applied right after the download, still on the background
                    // thread.
                    if (flag.equals("y"))
                        applySettings(file);
                    return true;
                } catch (Exception e) {
                    // Any failure, including a settings file that does not parse, gives false.
                    android.util.Log.e("themes", "download " + url, e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean done) {
                // A toast shows for an applied theme file or for any failure; a wallpaper that
                // downloads fine gives no message.
                if (flag.equals("y") || !done)
                    Toast.makeText(activity, getID(done ? "themes_applied" : "themes_download_failed", "string", activity), Toast.LENGTH_LONG).show();
            }
        }.execute();
    }

    /** Writes the values of a settings file (SharedPreferences' XML form) into the mod's settings. */
    static void applySettings(File file) throws Exception {
        // Values are merged into the current settings, so keys that the file lacks keep their
        // values.
        SharedPreferences.Editor editor = ctx.getSharedPreferences(GB_PREFS, 0).edit();
        XmlPullParser parser = Xml.newPullParser();
        try (InputStream in = new FileInputStream(file)) {
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags with a name attribute are entries; the root element has none and
                // is skipped.
                if (event != XmlPullParser.START_TAG || parser.getAttributeValue(null, "name") == null)
                    continue;
                String name = parser.getAttributeValue(null, "name");
                String value = parser.getAttributeValue(null, "value");
                // Any other tag name, such as a string set, is ignored.
                switch (parser.getName()) {
                    case "boolean": editor.putBoolean(name, Boolean.parseBoolean(value)); break;
                    // A missing or malformed value throws here and ends the whole apply, before
                    // anything is committed.
                    case "int": editor.putInt(name, Integer.parseInt(value)); break;
                    case "long": editor.putLong(name, Long.parseLong(value)); break;
                    case "float": editor.putFloat(name, Float.parseFloat(value)); break;
                    // A string's value is the element's text, not an attribute; nextText also
                    // moves the parser to the end tag.
                    case "string": editor.putString(name, parser.nextText()); break;
                }
            }
        }
        // A single commit after the loop means a file that fails partway writes none of its
        // values.
        editor.commit();
    }

    // --- pattern lock and hidden chats ---

    /** Toast shown when chats were hidden. */
    public static final int done = R.string.done;

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Hides (1) or shows (0) the chat of that jid. */
    public static void updateChat(int hidden, String jid) {
        ContentValues values = new ContentValues();
        values.put("hidden", hidden);
        // Changes only an existing chat_list row; a jid with no row is left as it is.
        DatabaseHelper.instance.getWritableDatabase().update("chat_list", values, "key_remote_jid = ?", new String[]{jid});
    }

    /** Extra key of the parcelable a chat screen is handed on with. */
    public static String getParcelableExtraKey() {
        return "parcelable";
    }

    // --- status playback ---

    /** The position of the status on screen, in the list setStatuses() was last given. */
    public static int statusPosition = -1;
    /**
     * The list that statusPosition indexes; null until setStatuses is called.
     */
    private static List<?> statuses;

    /** Keeps the statuses the playback screen loaded (of the contact jid), for its save item. */
    public static void setStatuses(List<?> loaded, String jid) {
        // Only the list is kept; the jid is not stored.
        statuses = loaded;
    }

    /** The title of the status menu's save item. */
    public static String saveStatusTitle(LocaleSettings localeSettings, String jid) {
        return localeSettings.getString(R.string.save_status);
    }

    /** Whether the user hides from this contact that its statuses were seen: no read receipts go to it. */
    public static boolean getHideStatus(String participant) {
        // The key is "hide_status_" plus the participant; a missing key reads as false.
        return prefs(ctx).getBoolean("hide_status_" + participant, false);
    }

    /** Copies the picture or video of the status on screen into the statuses folder that Story lists. */
    public static void saveStatus(Context context) {
        // A missing list, an index of -1 or one past the end all leave status null, which leads to
        // the "nothing to save" toast.
        Object status = statuses != null && statusPosition >= 0 && statusPosition < statuses.size() ? statuses.get(statusPosition) : null;
        // Only a MediaMessage carries a file; any other kind of status is treated as nothing to
        // save.
        File file = status instanceof MediaMessage ? ((MediaMessage) status).mediaData.file : null;
        if (file == null || !file.exists()) {
            ShowToast(context.getString(R.string.status_save_none), context);
            return;
        }
        // Saves into the ".Statuses" folder, not the "Saved Statuses" folder that saveStatusFile
        // writes to.
        File target = new File(Environment.getExternalStorageDirectory(), GBWA() + "/Media/.Statuses/" + file.getName());
        target.getParentFile().mkdirs();
        try {
            // REPLACE_EXISTING lets the same status be saved again over its earlier copy.
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ShowToast(context.getString(R.string.status_save_done, target.getPath()), context);
        } catch (IOException e) {
            ShowToast(e.toString(), context);
        }
    }

}
