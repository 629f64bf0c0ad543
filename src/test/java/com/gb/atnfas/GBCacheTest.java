/*
 * Builds a storage layout with cache files, shared files and a database backup under an app folder
 * in external storage, plus a log inside the app's files folder, then checks the cleaning screen's
 * titles and what each tap deletes. Each title shows a folder's total size in binary units, and
 * tapping an item empties only that folder and refreshes only its own title.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GBCacheTest {
    /**
     * Writes size zero bytes after creating the parent folders; only the file's length matters.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void titlesShowFolderSizesAndATapEmptiesTheFolder() throws IOException {
        File root = new File(Environment.getExternalStorageDirectory(), "FenviLor");
        File cache = new File(root, "cache");
        write(new File(cache, "a/b.bin"), 1024);
        write(new File(cache, "c.bin"), 512);
        write(new File(root, ".Shared/s.bin"), 3 * 1024 * 1024);
        File db = write(new File(root, "databases/msgstore.db"), 100);
        GBCache screen = Robolectric.buildActivity(GBCache.class).setup().get();
        // The log is written after the screen is built, so its title still reads "0 B": sizes are
        // read when the screen is created.
        File log = write(new File(screen.getFilesDir(), "Logs/app.log"), 10);

        // 1024 + 512 = 1536 bytes, one file nested and one at the top, shown as 1536 / 1024 = 1.5
        // KB; the summary is the folder's path.
        assertEquals("Cache: 1.5 KB", screen.cache.getTitle().toString());
        assertEquals(cache.getAbsolutePath(), screen.cache.getSummary().toString());
        // 3 * 1024 * 1024 bytes is shown as 3.0 MB, while 100 bytes stays in bytes as "100 B".
        assertEquals("Shared files: 3.0 MB", screen.shared.getTitle().toString());
        assertEquals("Database backups: 100 B", screen.database.getTitle().toString());
        assertEquals("Logs: 0 B", screen.log.getTitle().toString());

        Prefs.tap(screen, "files_cache_key");
        assertEquals("Cache: 0 B", screen.cache.getTitle().toString());
        // Clearing the cache keeps the folder itself but removes everything inside it, and files
        // in other folders, such as the database backup, stay.
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.list().length);
        assertTrue(db.exists());
        Prefs.tap(screen, "files_log_key");
        assertFalse(log.exists());
        Prefs.tap(screen, "files_db_key");
        assertFalse(db.exists());
        // Each tap touches only its own folder, so the shared size is unchanged until its own item
        // is tapped.
        assertEquals("Shared files: 3.0 MB", screen.shared.getTitle().toString());
        Prefs.tap(screen, "files_shared_key");
        assertEquals("Shared files: 0 B", screen.shared.getTitle().toString());
    }
}
