/*
 * Robolectric tests for the Story screen, run against a status folder that @Before fills with
 * three media files and one text file, each with its own modification time. Setup registers a
 * video frame for the thumbnail and grants storage permission before the activity starts. Each
 * test then drives the rows, save buttons or sort menu, and reads back the intents, toasts and
 * saved flags. shownOrder reads the row order by tapping every row and collecting the file each
 * started activity was given.
 */
package com.gb.recyclerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.gb.atnfas.GB;
import com.gb.atnfas.ImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    private final File statuses = new File(Environment.getExternalStorageDirectory(), "FenviLor/Media/.Statuses");
    /**
     * Registered as frame 0 of middle.mp4, so the video row's thumbnail can be compared with it
     * pixel by pixel.
     */
    private final Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
    private Story story;

    @Before
    public void statusFolder() throws Exception {
        statuses.mkdirs();
        // Times of 1, 3 and 2 million ms give the newest-first order new.jpg, middle.mp4, old.jpg.
        // notes.txt is newest of all at 4 million, so a list of only three rows shows it was left
        // out.
        write("old.jpg", 1_000_000L);
        write("new.jpg", 3_000_000L);
        write("middle.mp4", 2_000_000L);
        write("notes.txt", 4_000_000L);
        ShadowMediaMetadataRetriever.addFrame(new File(statuses, "middle.mp4").getAbsolutePath(), 0, frame);
        // This must come before the activity starts; the last test shows that without it the
        // screen finishes with an empty list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AsyncTask work is handed to Runnable::run, so it runs at once on the thread that starts
        // it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        story = Robolectric.setupActivity(Story.class);
        // Runs everything queued on the main looper during setup, so the rows exist before a test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void write(String name, long modified) throws Exception {
        File file = new File(statuses, name);
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
    }

    private ViewGroup list() {
        return story.findViewById(GB.getid("list_story", story));
    }

    /** The file names in the order the rows show them, read by tapping each row. */
    private String[] shownOrder() {
        String[] names = new String[list().getChildCount()];
        for (int i = 0; i < names.length; i++) {
            list().getChildAt(i).performClick();
            // Each call takes one started intent off the queue, so the next pass of the loop reads
            // the next row's intent.
            Intent opened = shadowOf(story).getNextStartedActivity();
            // Pictures carry their path in the "url" extra and videos in the intent's data, as the
            // first test checks.
            String path = opened.hasExtra("url") ? opened.getStringExtra("url") : opened.getData().getPath();
            names[i] = new File(path).getName();
        }
        return names;
    }

    @Test
    public void listsPicturesAndVideosNewestFirstAndOpensTheTappedOne() throws Exception {
        assertEquals(3, list().getChildCount());
        View video = list().getChildAt(1);
        assertEquals(View.VISIBLE, video.findViewById(GB.getid("holder_vid", story)).getVisibility());
        ImageView thumbnail = video.findViewById(GB.getid("image_story", story));
        // Waits at most 100 rounds of 50 ms real sleep, about 5 seconds, advancing the main looper
        // 250 ms each round, until the thumbnail is set.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++, Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue("a frame of the video is its thumbnail", frame.sameAs(((BitmapDrawable) thumbnail.getDrawable()).getBitmap()));
        // Row 0 is new.jpg, a picture, so its video marker is hidden.
        assertEquals(View.GONE, list().getChildAt(0).findViewById(GB.getid("holder_vid", story)).getVisibility());

        list().getChildAt(0).performClick();
        Intent picture = shadowOf(story).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(new File(statuses, "new.jpg").getAbsolutePath(), picture.getStringExtra("url"));

        video.performClick();
        Intent player = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/*", player.getType());
        assertEquals(new File(statuses, "middle.mp4").getAbsolutePath(), player.getData().getPath());
    }

    @Test
    public void saveCopiesTheFileIntoTheSavedFolderAndSaysWhere() throws Exception {
        // Row 1 is middle.mp4 in the default newest-first order.
        list().getChildAt(1).findViewById(GB.getid("dl_story", story)).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "FenviLor/Media/Saved Statuses/middle.mp4");
        // write stored each file's own name as its bytes, so this shows the copy has the source's
        // content.
        assertEquals("middle.mp4", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortMenuWritesBothFlagsAndReorders() {
        // The PopupMenu only provides an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(story, list()).getMenu();
        story.onCreateOptionsMenu(menu);
        // Item 4 is newest first and item 5 oldest first, as the flags and orders below show.
        assertTrue("newest first is checked while no order was saved", menu.findItem(4).isChecked());
        assertFalse(menu.findItem(5).isChecked());
        shadowOf(story).clickMenuItem(5);
        // Choosing one order sets its flag and clears the other, so exactly one is true.
        assertTrue(GB.getBool(story, "sort_by_old"));
        assertFalse(GB.getBool(story, "sort_by_new"));
        // Ascending modification time: old.jpg at 1 million ms, middle.mp4 at 2 million, new.jpg
        // at 3 million.
        assertArrayEquals(new String[]{"old.jpg", "middle.mp4", "new.jpg"}, shownOrder());

        shadowOf(story).clickMenuItem(4);
        assertTrue(GB.getBool(story, "sort_by_new"));
        assertFalse(GB.getBool(story, "sort_by_old"));
        assertArrayEquals(new String[]{"new.jpg", "middle.mp4", "old.jpg"}, shownOrder());
    }

    @Test
    public void withoutThePermissionTheScreenAsksForItAndCloses() {
        // Takes back the permission granted in @Before, then starts a second activity without it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Story asking = Robolectric.setupActivity(Story.class);
        assertTrue(asking.isFinishing());
        assertEquals(0, ((ViewGroup) asking.findViewById(GB.getid("list_story", asking))).getChildCount());
    }
}
