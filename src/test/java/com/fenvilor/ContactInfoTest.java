/*
 * Checks the ContactInfo screen against rows written straight into the app database and image
 * files written to external storage. It covers the title, the profile photo and the colour taken
 * from it, the media strip with its labels and click-through, the starred count, and the
 * encryption dialog. Loading finishes on later main-looper turns, so open polls a readiness check
 * while idling the looper. The helpers share only the database and the storage directory, and each
 * test seeds just what it asserts on.
 */
package com.fenvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gb.atnfas.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest {
    /**
     * Its part before the @ is what the title falls back to when no wa_contacts row names the
     * contact.
     */
    private static final String ANA = "34600000000@s.whatsapp.net";

    /**
     * The timestamp comes from System.nanoTime, which is monotonic, so each call's row is later
     * than the one before, and the strip shows them newest first. The caption is built from the id
     * ("m1" gives "m1 caption") so a click can be traced back to its row.
     */
    private static void message(String jid, String id, int type, String name, int duration, int starred) {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO messages (key_remote_jid, key_id, timestamp, media_wa_type, media_name,"
                + " media_caption, media_duration, starred) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{jid, id, System.nanoTime(), type, name, id + " caption", duration, starred});
    }

    /**
     * Fills a side-by-side image with a single colour, writes it as PNG under external storage and
     * creates any missing parent folders; the returned File is not used by the callers.
     */
    private static File file(String path, int color, int side) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < side; x++)
            for (int y = 0; y < side; y++)
                image.setRGB(x, y, color);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper on each
     * pass so posted results get applied. It returns the screen even if ready never holds, which
     * leaves any failure to the assertions.
     */
    private static ContactInfo open(String jid, Predicate<ContactInfo> ready) throws InterruptedException {
        ContactInfo screen = Robolectric.buildActivity(ContactInfo.class, new Intent().putExtra("jid", jid)).setup().get();
        for (int i = 0; i < 500 && !ready.test(screen); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static ThumbnailImageView item(ContactInfo screen, int index) {
        return (ThumbnailImageView) ((ViewGroup) screen.findViewById(R.id.media_items)).getChildAt(index);
    }

    private static String text(ContactInfo screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePhotoTheMediaAndTheStarredCount() throws Exception {
        DatabaseHelper.instance.getWritableDatabase().execSQL("INSERT INTO wa_contacts VALUES (?, 'Ana')", new Object[]{ANA});
        file("FenviLor/Profile Pictures/" + ANA + ".jpg", Color.RED, 40);
        file("FenviLor/Media/a.png", Color.BLUE, 200);
        message(ANA, "m1", 1, "FenviLor/Media/a.png", 0, 0);
        message(ANA, "m2", 1, "FenviLor/Media/b.png", 0, 0);
        message(ANA, "m3", 3, "FenviLor/Media/c.mp4", 42, 0);
        message(ANA, "m4", 0, null, 0, 1);
        // Waits until the photo colour is set, the media count is filled in and the oldest
        // thumbnail, a.png, has its bitmap; b.png and c.mp4 are never written to disk.
        ContactInfo screen = open(ANA, shown -> shown.currentColor != 0 && !text(shown, R.id.media_info).isEmpty()
                && item(shown, 2).getDrawable() instanceof BitmapDrawable);

        assertEquals("Ana", screen.getTitle().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.photo_progress).getVisibility());
        // The width is 40, the red profile image, and not 200, the media image, so the picture
        // view holds the profile file.
        assertEquals(40, ((BitmapDrawable) ((android.widget.ImageView) screen.findViewById(R.id.picture)).getDrawable()).getBitmap().getWidth());
        // the photo's palette colours the header and darkens the status bar to 80% lightness
        assertEquals(Color.RED, screen.currentColor);
        // Worked out from the red photo: 255 × 0.8 = 204 in the red channel, with green and blue
        // staying 0.
        assertEquals(Color.rgb(204, 0, 0), screen.statusBarColor);
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.media_items)).getChildCount());
        // m3 is the newest media row, so it comes first, and its 42 seconds read as
        // minutes:seconds, "0:42"; m4 has no media and adds no thumbnail.
        assertEquals("0:42", item(screen, 0).getText());
        assertNull(item(screen, 2).getText());
        assertTrue(item(screen, 2).getDrawable() instanceof BitmapDrawable);
        assertEquals("1", text(screen, R.id.starred_messages_count));
        // Three thumbnails are shown, but only a.png exists on disk, and media_info reads 1.
        assertEquals("1", text(screen, R.id.media_info));

        // Clicking the image starts MediaView with that row's key id and caption.
        item(screen, 2).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaView.class.getName(), view.getComponent().getClassName());
        assertEquals("m1", view.getStringExtra("key_id"));
        assertEquals("m1 caption", view.getStringExtra("caption"));
    }

    @Test
    public void withoutPhotoOrMediaShowsTheDefaultPictureAndHidesTheCardAndStarredRow() throws Exception {
        // The check already holds, so open returns right after setup without idling or sleeping.
        ContactInfo screen = open(ANA, shown -> true);

        assertEquals("34600000000", screen.getTitle().toString());
        assertEquals(screen.getColor(R.color.avatar_default), screen.currentColor);
        assertEquals(View.GONE, screen.findViewById(R.id.media_card_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.starred_messages_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.starred_messages_separator).getVisibility());
    }

    @Test
    public void labelsFollowTheMediaType() throws Exception {
        message(ANA, "gif", 13, "FenviLor/Media/g.mp4", 5, 0);
        message(ANA, "audio", 9, "FenviLor/Media/n.opus", 65, 0);
        message(ANA, "silent", 9, "FenviLor/Media/s.opus", 0, 0);
        message(ANA, "video", 3, "FenviLor/Media/v.mp4", 0, 0);
        ContactInfo screen = open(ANA, shown -> true);

        // Newest first: the video gets a file-size label of 0 (v.mp4 was never written), the
        // 0-second audio gets none, the 65-second audio reads 1:05, and the gif gets a single
        // space.
        assertEquals(Formatter.formatShortFileSize(screen, 0), item(screen, 0).getText());
        assertNull(item(screen, 1).getText());
        assertEquals("1:05", item(screen, 2).getText());
        assertEquals(" ", item(screen, 3).getText());
    }

    /**
     * Builds a new screen on each call, clicks the encryption row, idles so the dialog is shown,
     * and returns the latest dialog.
     */
    private static AlertDialog encryptionDialog(String jid) throws InterruptedException {
        ContactInfo screen = open(jid, shown -> true);
        screen.findViewById(R.id.encryption_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void encryptionDialogOffersVerifyOnlyForContacts() throws Exception {
        AlertDialog dialog = encryptionDialog(ANA);
        assertEquals(GbString(R.string.contact_info_encrypted_description), shadowOf(dialog).getMessage().toString());
        // For a contact, the positive button marks the jid verified in IdentityManager.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IdentityManager.getInstance().isVerified(ANA));

        // Group and broadcast jids get their own description and have no verify button.
        dialog = encryptionDialog("1234-5678@g.us");
        assertEquals(GbString(R.string.group_info_encrypted_description), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        dialog = encryptionDialog("1234@broadcast");
        assertEquals(GbString(R.string.broadcast_info_encrypted_description), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString().isEmpty());
    }

    /**
     * Strings are read through the context that GB exposes as ctx.
     */
    private static String GbString(int id) {
        return com.gb.atnfas.GB.ctx.getString(id);
    }
}
