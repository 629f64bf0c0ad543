// Stand-in for the support library's Palette: groups a bitmap's own pixels into swatches and picks, for
// each target, the swatch that fits it best.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Palette {
    /** The swatch chosen for each target; a target that no swatch fits is absent. */
    private final Map<Target, Swatch> swatches = new HashMap<>();

    public Swatch getSwatchForTarget(Target target) {
        return swatches.get(target);
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static class Builder {
        private final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** 5 bits a channel make a colour's group; each group is a swatch of its pixels' mean colour. */
        public Palette generate() {
            // Each side is capped at 64 on its own, where the library scales the area down to
            // about 112 by 112 and keeps the aspect ratio.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.min(bitmap.getWidth(), 64), Math.min(bitmap.getHeight(), 64), false);
            int[] pixels = new int[small.getWidth() * small.getHeight()];
            small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
            Map<Integer, long[]> groups = new HashMap<>();
            for (int pixel : pixels) {
                // Every 5-bit colour group is kept and no pixel is filtered out. The library
                // instead cuts the colours down to at most 16 by default and, by default, drops
                // near-black and near-white pixels.
                int key = (Color.red(pixel) >> 3) << 10 | (Color.green(pixel) >> 3) << 5 | Color.blue(pixel) >> 3;
                long[] sums = groups.computeIfAbsent(key, k -> new long[4]);
                sums[0] += Color.red(pixel);
                sums[1] += Color.green(pixel);
                sums[2] += Color.blue(pixel);
                sums[3]++;
            }
            List<Swatch> swatches = new ArrayList<>();
            for (long[] sums : groups.values())
                swatches.add(new Swatch(Color.rgb((int) (sums[0] / sums[3]), (int) (sums[1] / sums[3]), (int) (sums[2] / sums[3])), (int) sums[3]));
            Palette palette = new Palette();
            // Only the vibrant target is filled, where the library fills each target it is given,
            // six by default.
            Swatch swatch = Target.VIBRANT.select(swatches);
            if (swatch != null)
                palette.swatches.put(Target.VIBRANT, swatch);
            return palette;
        }

        /** Generates the palette off the main thread and hands it to the listener on the main thread. */
        public AsyncTask<Bitmap, Void, Palette> generate(final PaletteAsyncListener listener) {
            return new AsyncTask<Bitmap, Void, Palette>() {
                @Override
                protected Palette doInBackground(Bitmap... bitmaps) {
                    return generate();
                }

                @Override
                protected void onPostExecute(Palette palette) {
                    listener.onGenerated(palette);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
        }
    }

    /** A colour and how many pixels have it. */
    public static class Swatch {
        private final int rgb;
        final int population;

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }

        /** Hue in degrees, saturation and lightness from 0 to 1. */
        public float[] getHsl() {
            float r = Color.red(rgb) / 255f, g = Color.green(rgb) / 255f, bl = Color.blue(rgb) / 255f;
            float max = Math.max(r, Math.max(g, bl)), min = Math.min(r, Math.min(g, bl)), delta = max - min;
            float l = (max + min) / 2f;
            if (delta == 0)
                return new float[]{0f, 0f, l};
            float h = max == r ? ((g - bl) / delta) % 6f : max == g ? (bl - r) / delta + 2f : (r - g) / delta + 4f;
            h *= 60f;
            return new float[]{h < 0 ? h + 360f : h, delta / (1f - Math.abs(2f * l - 1f)), l};
        }
    }
}
