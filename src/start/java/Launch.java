/*
 * A Robolectric test used as a command: it prepares app state from system properties, starts one
 * activity, replays scripted steps on it, prints what each step left, and saves a PNG of the final
 * window. Setup comes first: SQL runs against DatabaseHelper's database and a folder is copied
 * onto emulated external storage. Then every permission the manifest requests is granted. The
 * activity field, set once the controller has run setup, is shared by the step helpers, which
 * resolve view ids by name. report runs after start and after every step.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.gb.atnfas.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The start command: does the host's part for one screen of the app. Run with
 * mvn -q -Pstart test -Dscreen=CLASS -Dextras=k=v,k:int=1 -Dsql=FILE -Dstorage=DIR
 *     -Dsteps="text:ID=VALUE;click:ID;click:LIST#N;touch:ID=X,Y|X,Y;focus:ID;menu:ID;back;wait:MS;time:MS" -Dpng=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Set after setup; id, find and report read it, so they can only run after that point.
     */
    private Activity activity;

    @Test
    public void launch() throws Exception {
        // The -Dsql file is split at a semicolon followed by optional whitespace and a newline, so
        // a semicolon in the middle of a line stays inside its statement. Blank pieces are
        // skipped.
        if (System.getProperty("sql") != null) {
            SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
            for (String statement : new String(Files.readAllBytes(Path.of(System.getProperty("sql")))).split(";\\s*\n"))
                if (!statement.trim().isEmpty())
                    db.execSQL(statement);
        }
        // The whole -Dstorage tree lands on the emulated external storage root, replacing files of
        // the same name.
        if (System.getProperty("storage") != null)
            copy(Path.of(System.getProperty("storage")), Environment.getExternalStorageDirectory().toPath());
        // The host grants the permissions the manifest asks for, as an install with all permissions granted.
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest requests none.
        if (permissions != null)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        Intent intent = new Intent();
        // screen() gives the activity class name: -Dscreen if set, otherwise the package's
        // launcher activity.
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), screen()));
        String extras = System.getProperty("extras", "");
        // Items are split at commas and each is split at its first '=', so a value may contain '='
        // but never a comma. For example, k:int=1 puts the int 1 under k.
        for (String extra : extras.isEmpty() ? new String[0] : extras.split(","))
            putExtra(intent, extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(screen()).asSubclass(Activity.class), intent).setup();
        activity = controller.get();
        report("start");
        String steps = System.getProperty("steps", "");
        // Each step is matched by prefix, and its argument is the text after the first ':'. A step
        // that matches no branch does nothing but is still reported.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            String arg = step.substring(step.indexOf(':') + 1);
            // text:ID=VALUE sets the text of an EditText; the value is everything after the first
            // '='.
            if (step.startsWith("text:"))
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("click:") && arg.contains("#"))
                clickItem(find(arg.substring(0, arg.indexOf('#'))), Integer.parseInt(arg.substring(arg.indexOf('#') + 1)));
            else if (step.startsWith("click:"))
                find(arg).performClick();
            else if (step.startsWith("focus:"))
                find(arg).requestFocus();
            else if (step.startsWith("touch:"))
                touch(find(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1).split("\\|"));
            else if (step.startsWith("menu:") && popup() != null) {
                // An open popup menu (a page's overflow) takes the choice, and closes after it.
                PopupMenu popup = popup();
                // A purely numeric argument is taken as a raw menu item id; anything else is
                // looked up as an id resource name.
                popup.getMenu().performIdentifierAction(arg.matches("\\d+") ? Integer.parseInt(arg) : id(arg), 0);
                popup.dismiss();
            } else if (step.startsWith("menu:"))
                shadowOf(activity).clickMenuItem(arg.matches("\\d+") ? Integer.parseInt(arg) : id(arg));
            else if (step.equals("back"))
                activity.onBackPressed();
            else if (step.startsWith("wait:"))
                Thread.sleep(Long.parseLong(arg));
            else if (step.startsWith("time:"))
                for (long passed = 0; passed < Long.parseLong(arg); passed += 50) {
                    // time:MS runs in 50 ms slices that both sleep and advance the looper clock,
                    // so real threads and delayed posts progress together. time:120 runs slices at
                    // 0, 50 and 100, covering 150 ms in all.
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
            // Every step is followed by a report.
            report(step);
        }
        View decor = activity.getWindow().getDecorView();
        // Check boxes and switches animate to a new state; the picture shows the state they end in.
        decor.jumpDrawablesToCurrentState();
        // Math.max keeps a zero-sized decor view from making createBitmap throw on a dimension of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The default path is relative to the working directory.
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(png).getAbsolutePath());
    }

    /**
     * When -Dscreen is absent, the manifest must declare a MAIN/LAUNCHER activity, or info is
     * null.
     */
    private static String screen() {
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty())
            return screen;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, PackageManager.MATCH_ALL);
        return info.activityInfo.name;
    }

    /**
     * A key may carry a type after ':', one of int, long, bool, strings or stringlist. With no
     * type, or an unknown one, the value is stored as a String. strings and stringlist split the
     * value at '|', so tags:strings=a|b gives the array {a, b}.
     */
    private static void putExtra(Intent intent, String key, String value) {
        String name = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
        String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
        switch (type) {
            case "int": intent.putExtra(name, Integer.parseInt(value)); break;
            case "long": intent.putExtra(name, Long.parseLong(value)); break;
            // parseBoolean gives true only for "true" in any letter case, so bool=yes stores
            // false.
            case "bool": intent.putExtra(name, Boolean.parseBoolean(value)); break;
            case "strings": intent.putExtra(name, value.split("\\|")); break;
            case "stringlist": intent.putStringArrayListExtra(name, new java.util.ArrayList<>(java.util.Arrays.asList(value.split("\\|")))); break;
            default: intent.putExtra(name, value);
        }
    }

    /**
     * Files.walk yields the root first and each directory before its contents, so target
     * directories exist before files are copied into them.
     */
    private static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Resolving the relative path as a string also works when the two paths belong to
                // different file systems. The root relativizes to an empty path and maps to the
                // target itself.
                Path target = to.resolve(from.relativize(path).toString());
                // COPY_ATTRIBUTES keeps each file's last-modified time, which getImages reads as a
                // story's date.
                if (Files.isDirectory(path))
                    Files.createDirectories(target);
                else
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    /**
     * Looks the name up among the app's ids first, then among the platform's own ids, such as
     * list. The result is 0 when neither has it.
     */
    private int id(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
    }

    /**
     * Searches the activity window first and falls back to the latest dialog only while that
     * dialog is showing.
     */
    private View find(String name) {
        View view = activity.getWindow().getDecorView().findViewById(id(name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing())
            view = dialog.findViewById(id(name));
        // A name that resolves nowhere throws and ends the whole run.
        if (view == null)
            throw new IllegalArgumentException("no view " + name);
        return view;
    }

    /** Drags a finger through the points ("x,y", fractions of the view's width and height). */
    private static void touch(View view, String[] points) {
        // Point i is sent at event time i ms: the first as DOWN, the rest as MOVE, then UP at the
        // last point. 0.5,0.5|1,0.5 on a 200×100 view gives DOWN at (100,50), MOVE at (200,50) and
        // UP at (200,50). A single point gives DOWN then UP.
        for (int i = 0; i < points.length; i++) {
            String[] xy = points[i].split(",");
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = Float.parseFloat(xy[0]) * view.getWidth(), y = Float.parseFloat(xy[1]) * view.getHeight();
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, x, y, 0));
            if (i == points.length - 1)
                view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /**
     * For an AdapterView, performItemClick fires the list's item listener, just as a tap does;
     * other view groups just click their child at that index.
     */
    private static void clickItem(View list, int position) {
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            // Child views are counted from the first visible row: position 5 with first visible
            // position 3 uses child 2.
            View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        } else
            ((ViewGroup) list).getChildAt(position).performClick();
    }

    /**
     * Prints what the last step left behind: the latest toast, any showing dialog with its views,
     * open popup items, the next started activity with its extras, the finishing flag, and the
     * window's view tree.
     */
    private void report(String step) throws InterruptedException {
        // Lets background loads of the screen finish and post their results.
        for (int i = 0; i < 20; i++, Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idle();
        // Each report starts with a line holding the step text, or "start" for the first one.
        System.out.println("== " + step);
        // Prints null when no toast has appeared since the last reset.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // Reset so that each toast is printed once, under the step that showed it.
        ShadowToast.reset();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle()
                    + (dialog instanceof AlertDialog ? " / " + shadowOf((AlertDialog) dialog).getMessage() : ""));
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (popup() != null)
            for (int i = 0; i < popup().getMenu().size(); i++)
                System.out.println("popup item: " + popup().getMenu().getItem(i).getTitle());
        // getNextStartedActivity takes the Intent off the queue, so each started activity is
        // reported once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // An Intent with no component is named by its action, followed by its data URI when it
            // has one.
            System.out.println("started: " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction())
                    + (next.getDataString() != null ? " " + next.getDataString() : ""));
            Bundle extras = next.getExtras();
            if (extras != null)
                for (String key : extras.keySet())
                    System.out.println("  extra " + key + " = " + extras.get(key));
        }
        System.out.println("finishing: " + activity.isFinishing());
        print(activity.getWindow().getDecorView(), "");
    }

    /** The popup menu on screen, or null. */
    private static PopupMenu popup() {
        // The latest popup may already be closed, so it counts only while its shadow reports it as
        // showing.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup != null && shadowOf(popup).isShowing() ? popup : null;
    }

    /**
     * Prints one line per view, indented two spaces deeper for each level. Each line gives the
     * class name, "#" and the id's entry name, GONE or INVISIBLE when the view is not visible, and
     * the quoted text for TextView and its subclasses.
     */
    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                // An id with no resource entry makes the name lookup throw, so the raw number is
                // printed instead.
                id = " #" + view.getId();
            }
        }
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + visibility + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
