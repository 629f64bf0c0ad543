/*
 * Runs the copying task on a small file tree and checks both its backup and restore modes. Before
 * each test a source tree is written with a folder, a plain file and two entries whose names start
 * with "lib", and the target already holds a stale file. The task runs to completion, then the
 * main looper is drained so that the progress dialog and the toast posted when it finishes appear.
 * Backup leaves the process alive, while restore starts the app's launch screen again and kills
 * the process.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class GBAsyncTaskTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Both are set again before every test.
     */
    private File src, dst;

    private static void write(File file, String text) throws Exception {
        // Missing parent folders are created first so that nested paths such as "a/x.txt" can be
        // written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
    }

    @Before
    public void tree() throws Exception {
        src = new File(activity.getFilesDir(), "src");
        dst = new File(activity.getFilesDir(), "dst");
        write(new File(src, "a/x.txt"), "xx");
        write(new File(src, "b.txt"), "b");
        // A folder named "lib" and a file whose name only begins with "lib" are both left out of
        // the copy.
        write(new File(src, "lib/so.bin"), "skipped");
        write(new File(src, "liba.txt"), "skipped");
        // This stale file must be gone after a backup, which shows the target is replaced rather
        // than merged.
        write(new File(dst, "old.txt"), "old");
    }

    private void copy(boolean backup) throws Exception {
        GBAsyncTask task = new GBAsyncTask(activity, backup, src, dst);
        // get() waits for the background work, but the task's finishing callbacks are posted to
        // the main looper, hence the idle right after.
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Max and progress of 2 match the two entries kept once the "lib" ones are left out.
        assertEquals(2, dialog.getMax());
        assertEquals(2, dialog.getProgress());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backupReplacesTheTargetWithTheTreeLeavingOutLibEntries() throws Exception {
        copy(true);
        assertEquals(new TreeSet<>(Arrays.asList("a", "b.txt")), new TreeSet<>(Arrays.asList(dst.list())));
        assertEquals("xx", new String(Files.readAllBytes(new File(dst, "a/x.txt").toPath())));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void restoreRestartsTheApp() throws Exception {
        copy(false);
        assertTrue(new File(dst, "b.txt").exists());
        // Restore starts its own package's launch intent from the application context and then
        // kills the process.
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
