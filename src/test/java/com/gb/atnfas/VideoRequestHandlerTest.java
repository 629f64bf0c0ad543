package com.gb.atnfas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VideoRequestHandlerTest {
    private final VideoRequestHandler handler = new VideoRequestHandler();

    private Request request(String uri) {
        return new Request.Builder(Uri.parse(uri)).build();
    }

    @Test
    public void answersItsSchemeWithAFrameOfTheVideo() throws Exception {
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame("/sdcard/a.mp4", 0, frame);
        assertTrue(handler.canHandleRequest(request("video:/sdcard/a.mp4")));
        assertFalse(handler.canHandleRequest(request("file:///sdcard/a.mp4")));
        assertTrue(frame.sameAs(handler.load(request("video:/sdcard/a.mp4"), 0).getBitmap()));
    }

    @Test(expected = IOException.class)
    public void aVideoWithoutAFrameIsAnError() throws Exception {
        handler.load(request("video:/sdcard/none.mp4"), 0);
    }
}
