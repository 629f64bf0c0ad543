/*
 * load calls onLoading at once on the caller's thread and reads the wanted size. It then builds
 * the thumbnail on the shared background executor and posts the result back through a main-looper
 * Handler. Message types 3 and 13 take the video-frame path, type 1 is decoded from its file at a
 * reduced sample size, and other types or untransferred media give null.
 */
package com.fenvilor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.fenvilor.protocol.Message;
import com.fenvilor.protocol.media.MediaMessage;

/** Makes messages' thumbnails off the main thread: photos scaled down from their files, videos' first frames. */
public class ThumbnailLoader {
    private static final ThumbnailLoader INSTANCE = new ThumbnailLoader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThumbnailLoader getInstance() {
        return INSTANCE;
    }

    /** Hands the callback the thumbnail, or null when the message has none, on the main thread. */
    public void load(Message message, View view, ThumbnailCallback callback) {
        callback.onLoading(view);
        // getSize is read here, on the caller's thread, before the background work starts.
        int size = callback.getSize();
        ExecutorHolder.EXECUTOR.execute(() -> {
            // Only RuntimeExceptions are caught; such a failure is logged, and onFailed is posted
            // instead of onLoaded.
            try {
                Bitmap bitmap = thumbnail(message, size);
                // A null bitmap still goes to onLoaded, not onFailed.
                mainHandler.post(() -> callback.onLoaded(view, bitmap, message));
            } catch (RuntimeException e) {
                Log.e("thumbnailloader", "no thumbnail for " + message.key + ": " + e);
                mainHandler.post(callback::onFailed);
            }
        });
    }

    private static Bitmap thumbnail(Message message, int size) {
        // transferred is checked before the file is touched, so untransferred media never reaches
        // the decoder.
        if (!(message instanceof MediaMessage) || !((MediaMessage) message).mediaData.transferred)
            return null;
        String path = ((MediaMessage) message).mediaData.file.getPath();
        if (message.messageType == 3 || message.messageType == 13)
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        if (message.messageType != 1)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size is the shorter side divided by the wanted size, at least 1. Example: a
        // 4000x3000 photo at size 200 gives 15, which the decoder rounds down to a power of two. A
        // failed bounds pass leaves outWidth at -1, which also gives 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * onLoading and getSize run on the thread that calls load; onLoaded and onFailed always run on
     * the main thread.
     */
    public interface ThumbnailCallback {
        void onLoading(View view);

        void onLoaded(View view, Bitmap bitmap, Message message);

        void onFailed();

        /** The thumbnail's side in pixels. */
        int getSize();
    }
}
