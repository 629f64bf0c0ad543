/*
 * Lets Picasso load a thumbnail from a video file. Requests whose URI scheme equals the scheme
 * field are answered by decoding the frame at time zero with MediaMetadataRetriever.
 */
package com.gb.atnfas;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/** Picasso handler for "video:PATH" requests: answers with a frame of the video as its thumbnail. */
public class VideoRequestHandler extends RequestHandler {
    public String scheme = "video";

    @Override
    public boolean canHandleRequest(Request data) {
        // The comparison is exact and case-sensitive, so "video" matches video:/a.mp4 but not
        // VIDEO:/a.mp4.
        return scheme.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Only the URI's path is used: for video:/sdcard/a.mp4 the retriever opens
            // /sdcard/a.mp4.
            retriever.setDataSource(request.uri.getPath());
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null)
                throw new IOException("no frame in " + request.uri.getPath());
            return new Result(frame, Picasso.LoadedFrom.DISK);
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            // Runs on every exit, including the thrown ones, so the retriever's native resources
            // are always freed.
            retriever.release();
        }
    }
}
