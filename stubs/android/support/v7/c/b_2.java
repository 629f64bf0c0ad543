// Stand-in for the support library's palette (shrunk names): groups a bitmap's own pixels into swatches
// and picks, for each target, the swatch that fits it best.
package android.support.v7.c;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    /** The swatch chosen for each target; a target that no swatch fits is absent. */
    public final Map<c, d> c_3 = new HashMap<>();

    /** The palette's listener: a(palette) once it is generated. */
    public interface b {
        void a(b_2 palette);
    }

    /** Palette.Builder */
    public static class a_2 {
        public final Bitmap b;

        public a_2(Bitmap bitmap) {
            b = bitmap;
        }

        /** generate: 5 bits a channel make a colour's group; each group is a swatch of its pixels' mean colour. */
        public b_2 a() {
            Bitmap small = Bitmap.createScaledBitmap(b, Math.min(b.getWidth(), 64), Math.min(b.getHeight(), 64), false);
            int[] pixels = new int[small.getWidth() * small.getHeight()];
            small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
            Map<Integer, long[]> groups = new HashMap<>();
            for (int pixel : pixels) {
                int key = (Color.red(pixel) >> 3) << 10 | (Color.green(pixel) >> 3) << 5 | Color.blue(pixel) >> 3;
                long[] sums = groups.computeIfAbsent(key, k -> new long[4]);
                sums[0] += Color.red(pixel);
                sums[1] += Color.green(pixel);
                sums[2] += Color.blue(pixel);
                sums[3]++;
            }
            List<d> swatches = new ArrayList<>();
            for (long[] sums : groups.values())
                swatches.add(new d(Color.rgb((int) (sums[0] / sums[3]), (int) (sums[1] / sums[3]), (int) (sums[2] / sums[3])), (int) sums[3]));
            b_2 palette = new b_2();
            d swatch = c.e.select(swatches);
            if (swatch != null)
                palette.c_3.put(c.e, swatch);
            return palette;
        }
    }

    /** Palette.Swatch: a colour and how many pixels have it. */
    public static class d {
        public final int a;
        final int population;

        d(int rgb, int population) {
            this.a = rgb;
            this.population = population;
        }

        /** getHsl: hue in degrees, saturation and lightness from 0 to 1. */
        public float[] a() {
            float r = Color.red(a) / 255f, g = Color.green(a) / 255f, bl = Color.blue(a) / 255f;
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
