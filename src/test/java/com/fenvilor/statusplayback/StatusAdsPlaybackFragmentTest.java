/*
 * Checks the ad page that StatusPlaybackActivity shows after a contact's statuses: its header,
 * reporting it, the back button, closing when its time runs out, and the ad_last_show_timestamp_ms
 * preference it writes. openTheAd seeds one status message, starts the activity for that jid and
 * taps through pages until the pager holds a StatusAdsPlaybackFragment. The activity field is set
 * there, and page and text read from it, so every test calls openTheAd first.
 */
package com.fenvilor.statusplayback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenvilor.R;
import com.fenvilor.ads.AdPrefs;
import com.gb.atnfas.DatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class StatusAdsPlaybackFragmentTest {
    private StatusPlaybackActivity activity;

    /** Ana's one status plays, a tap moves on to the ad service's ad (stubs/adservice/ads.json). */
    private StatusAdsPlaybackFragment openTheAd() throws InterruptedException {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO messages (key_remote_jid, key_from_me, key_id, remote_resource, data, timestamp)"
                + " VALUES ('status@broadcast', 0, 'A1', ?, 'Hello', 1765770000000)", new Object[]{"34600000001@s.whatsapp.net"});
        activity = Robolectric.buildActivity(StatusPlaybackActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StatusPlaybackActivity.class).putExtra("jids", new String[]{"34600000001@s.whatsapp.net"})).setup().get();
        // Up to 200 rounds of 10 ms, each idling the looper and tapping the page view if one
        // exists to move on. It returns whatever is in the pager, so the cast fails if another
        // fragment is still showing.
        for (int i = 0; i < 200 && !(page() instanceof StatusAdsPlaybackFragment); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.findViewById(R.id.page) != null)
                activity.findViewById(R.id.page).performClick();
        }
        return (StatusAdsPlaybackFragment) page();
    }

    private Object page() {
        // The fragment now held in the pager container.
        return activity.getFragmentManager().findFragmentById(R.id.pager);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theAdIsTheLastPageAndReportingItMovesOn() throws InterruptedException {
        // Taken before opening, so the stored timestamp can be bounded from both sides.
        long before = System.currentTimeMillis();
        StatusAdsPlaybackFragment ad = openTheAd();
        assertEquals("ad-0001", ad.getStatusId());
        assertEquals("Harbor Coffee", text(R.id.name));
        assertEquals("Sponsored", text(R.id.date));
        activity.findViewById(R.id.menu).performClick();
        // By the time the menu is open, the show time has been stored within the test's window.
        long shown = AdPrefs.getInstance().getPreferences().getLong("ad_last_show_timestamp_ms", 0);
        assertTrue(shown >= before && shown <= System.currentTimeMillis());
        // Reporting through the popup and then idling finishes the activity.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menuitem_report_ad, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheAd() throws InterruptedException {
        openTheAd();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAdsEndClosesTheScreenAndMarksItShown() throws InterruptedException {
        openTheAd();
        // Moving the main looper's clock forward six seconds lets the ad run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(activity.isFinishing());
        // The ad counts as shown even though the menu was never opened.
        assertTrue(AdPrefs.getInstance().getPreferences().contains("ad_last_show_timestamp_ms"));
    }
}
