/*
 * Shows theme previews. DisplayImage uses the memory cache when it can; otherwise it empties the
 * view and queues load on a three-thread pool. load reads a file named after the address in the
 * cache folder, downloading it first if it is missing, and decodes it. The bitmap then goes into
 * the memory cache and is posted to the main thread. The view's tag holds the address it now
 * wants, so a late result for a reused row is dropped.
 */
package com.gb.Themes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads theme previews in the background, through a memory cache and a file cache in the app's cache folder. */
public class ImageLoader {
    final MemoryCache memoryCache = new MemoryCache();
    private final File cacheDir;
    /**
     * At most three previews load at once; the rest wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "themes");
        cacheDir.mkdirs();
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        // The tag is set first, so any earlier load still running for this view fails the check
        // when it ends.
        imageView.setTag(url);
        Bitmap cached = memoryCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Clears the previous picture of a reused row while its own one loads.
        imageView.setImageDrawable(null);
        executor.execute(() -> {
            final Bitmap bitmap = load(url);
            // Failures are not cached, so the next DisplayImage for that address tries again.
            if (bitmap == null)
                return;
            memoryCache.put(url, bitmap);
            handler.post(() -> {
                // The row may have been reused for another theme meanwhile.
                if (url.equals(imageView.getTag()))
                    imageView.setImageBitmap(bitmap);
            });
        });
    }

    private Bitmap load(String url) {
        // The file name is the address's hashCode in decimal and may be negative.
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        try {
            // Downloads only when no file exists, so later loads, even after a restart, read from
            // disk.
            if (!file.exists()) {
                byte[] body = CustomizedListView.fetch(url);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(body);
                }
            }
            byte[] data = Files.readAllBytes(file.toPath());
            // decodeByteArray returns null for bytes that are not an image, which DisplayImage
            // treats as a failed load.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            android.util.Log.e("themes", "preview " + url, e);
            return null;
        }
    }
}
