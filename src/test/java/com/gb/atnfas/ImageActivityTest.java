/*
 * Checks that the image screen shows the picture named by its "url" extra, given either as a local
 * file path or as an http address. The pictures are PNGs of known size made with ImageIO, and for
 * the web case a JDK HttpServer on a free local port serves one. Loading happens off the main
 * thread, so the helper polls until the image view has a drawable.
 */
package com.gb.atnfas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image; only its width and height are checked.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static Bitmap shown(String url) throws Exception {
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // The image view is taken as the first child of the content root.
        ImageView image = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Polls up to 100 rounds: each sleeps 50 ms of real time for the background load, then
        // advances the paused main looper by 250 ms so posted results run. If no drawable arrives,
        // the cast below gets null and getBitmap throws.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void showsThePictureOfAFilePath() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        Files.write(file.toPath(), png(10, 20));
        Bitmap shown = shown(file.getPath());
        assertEquals(10, shown.getWidth());
        assertEquals(20, shown.getHeight());
    }

    @Test
    public void showsThePictureOfAWebAddress() throws Exception {
        byte[] body = png(30, 40);
        // Port 0 lets the system pick a free port, read back through getAddress(); a backlog of 0
        // uses the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", exchange -> {
            // The exact body length is sent in the headers, so the response has a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            assertEquals(30, shown("http://127.0.0.1:" + server.getAddress().getPort() + "/p.png").getWidth());
        } finally {
            // Stopped in finally with no delay, so a failed assertion does not leave the server
            // running.
            server.stop(0);
        }
    }
}
