/*
 * Checks the media-sharing settings screen, whose switches write derived numbers into the
 * GB.GB_PREFS file beside their own boolean. GB.isrestart is static, so it is reset and the screen
 * rebuilt before each test. Some changes also set that restart flag, and one shows a toast.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GBMediaTest {
    private GBMedia media;
    private SharedPreferences gb;

    @Before
    public void open() {
        // Static state survives between tests; without this reset, a restart request from an
        // earlier test would make the later checks pass.
        GB.isrestart = false;
        media = Robolectric.buildActivity(GBMedia.class).setup().get();
        gb = media.getSharedPreferences(GB.GB_PREFS, 0);
    }

    @Test
    public void longStatusesWriteTheLimitAndAskForARestart() {
        Prefs.tap(media, "send_status_limit_check");
        assertTrue(gb.getBoolean("send_status_limit_check", false));
        // When on, the video status limit is 420 seconds, which the toast words as 7 minutes (420
        // / 60).
        assertEquals(420, gb.getInt("status_video_max_duration", 0));
        assertEquals("Video statuses may now be up to 7 minutes long", ShadowToast.getTextOfLatestToast());
        assertTrue(GB.isrestart);
    }

    @Test
    public void eachSwitchWritesItsDerivedNumbers() {
        Prefs.tap(media, "send_status_limit_check");
        // Tapped twice to turn it off again, and the limit falls back to 30.
        Prefs.tap(media, "send_status_limit_check");
        assertEquals(30, gb.getInt("status_video_max_duration", 0));
        Prefs.tap(media, "status_resolution_H_check");
        assertEquals(100, gb.getInt("status_image_quality", 0));
        Prefs.tap(media, "status_resolution_H_check");
        assertEquals(50, gb.getInt("status_image_quality", 0));
        Prefs.tap(media, "image_resolution_H_check");
        assertEquals(100, gb.getInt("image_quality", 0));
        Prefs.tap(media, "image_resolution_H_check");
        assertEquals(50, gb.getInt("image_quality", 0));
        // Sending originals writes a larger max edge and full quality; turning it off writes 1600
        // and 80, overwriting the 50 left by the resolution switch.
        Prefs.tap(media, "send_image_original_check");
        assertEquals(8000, gb.getInt("image_max_edge", 0));
        assertEquals(100, gb.getInt("image_quality", 0));
        Prefs.tap(media, "send_image_original_check");
        assertEquals(1600, gb.getInt("image_max_edge", 0));
        assertEquals(80, gb.getInt("image_quality", 0));
    }

    @Test
    public void sizeLimitsOnlyAskForARestart() {
        // Written straight to the file rather than by a tap: a "theme" change does not ask for a
        // restart, while "upload_size_limit" does, so the screen's listener reacts to the key.
        gb.edit().putString("theme", "dark").commit();
        assertFalse(GB.isrestart);
        gb.edit().putString("upload_size_limit", "64").commit();
        assertTrue(GB.isrestart);
    }
}
