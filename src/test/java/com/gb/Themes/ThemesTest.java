/*
 * Tests the theme list against a local ThemeServer that serves files from stubs/themes. Before
 * each test, the server's address is written under themes_server in GB_PREFS and
 * CustomizedListView is opened. The test then waits for the three rows, because the list is filled
 * in the background. waitFor idles the main looper between checks, and the server is stopped after
 * each test. The tests cover the row contents, applying a theme, searching by name, and the
 * addresses that previews open.
 */
package com.gb.Themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gb.atnfas.GB;
import com.gb.atnfas.ImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private ThemeServer server;
    private CustomizedListView screen;
    private ListView list;

    @Before
    public void openTheList() throws Exception {
        // Port 0 lets the server take a free port, and address() returns the base that file URLs
        // are built on.
        server = new ThemeServer(Path.of("stubs/themes").toAbsolutePath(), 0);
        // The address is in place before the activity is set up, and the three rows that load are
        // served from it.
        GB.ctx.getSharedPreferences(GB.GB_PREFS, 0).edit().putString("themes_server", server.address()).commit();
        screen = Robolectric.setupActivity(CustomizedListView.class);
        list = screen.findViewById(GB.getID("themes", "id", screen));
        waitFor(() -> list.getChildCount() == 3);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition, then idles the main looper and sleeps 20 ms. The test fails after
        // about 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View row(int position, String id) {
        // Rows are looked up by child index, which matches the position while every row fits on
        // screen.
        return list.getChildAt(position).findViewById(GB.getID(id, "id", screen));
    }

    @Test
    public void listsTheServersThemesAndAppliesOne() throws Exception {
        assertEquals("Ocean", ((TextView) row(0, "theme_name")).getText().toString());
        assertEquals("2026-11-20", ((TextView) row(1, "theme_date")).getText().toString());
        // Only the first row carries the new marker.
        assertEquals(View.VISIBLE, row(0, "new_theme").getVisibility());
        assertEquals(View.GONE, row(1, "new_theme").getVisibility());
        assertEquals(View.GONE, row(2, "new_theme").getVisibility());
        waitFor(() -> ((ImageView) row(0, "image_wp")).getDrawable() != null);

        // Applying the second theme downloads its wallpaper and preference file into
        // Themes/downloads and writes its values into GB_PREFS.
        row(1, "apply_theme_btn").performClick();
        File downloads = new File(Environment.getExternalStorageDirectory(), GB.GBWA() + "/Themes/downloads");
        waitFor(() -> "Theme applied".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(downloads, "Wallpaper.jpg").length() > 0);
        assertTrue(new File(downloads, "com.fenvilor_gb.xml").exists());
        assertEquals(-1683200, GB.ctx.getSharedPreferences(GB.GB_PREFS, 0).getInt("view_messages_bg_header_picker", 0));
    }

    @Test
    public void searchFiltersByNameAndPreviewsOpenTheirAddress() throws Exception {
        EditText search = screen.findViewById(GB.getID("themes_search", "id", screen));
        // The search ignores case: SUN matches Sunset.
        search.setText("SUN");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Sunset", ((TextView) row(0, "theme_name")).getText().toString());
        row(0, "image_chats").performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), preview.getComponent().getClassName());
        // A preview opens ImageActivity with the server base followed by <name>_chats.jpg.
        assertEquals(server.address() + "Sunset_chats.jpg", preview.getStringExtra("url"));

        // Clearing the search brings all three rows back.
        search.setText("");
        waitFor(() -> list.getChildCount() == 3);
        row(2, "image_wp").performClick();
        assertEquals(server.address() + "Forest_wp.png", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }
}
