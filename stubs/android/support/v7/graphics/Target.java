// Stand-in for the support library's palette Target: the saturation and lightness a swatch should have.
package android.support.v7.graphics;

import java.util.List;

public final class Target {
    /** Strong colour of middle lightness. */
    public static final Target VIBRANT = new Target(0.35f, 1f, 0.3f, 0.5f, 0.7f);

    private final float minSaturation, targetSaturation, minLightness, targetLightness, maxLightness;

    private Target(float minSaturation, float targetSaturation, float minLightness, float targetLightness, float maxLightness) {
        this.minSaturation = minSaturation;
        this.targetSaturation = targetSaturation;
        this.minLightness = minLightness;
        this.targetLightness = targetLightness;
        this.maxLightness = maxLightness;
    }

    /** The swatch in range that is closest to the target, larger swatches winning ties; null when none is in range. */
    Palette.Swatch select(List<Palette.Swatch> swatches) {
        int maxPopulation = 1;
        for (Palette.Swatch swatch : swatches)
            maxPopulation = Math.max(maxPopulation, swatch.population);
        Palette.Swatch best = null;
        float bestScore = -1f;
        for (Palette.Swatch swatch : swatches) {
            float[] hsl = swatch.getHsl();
            if (hsl[1] < minSaturation || hsl[2] < minLightness || hsl[2] > maxLightness)
                continue;
            // The weights here are 3, 6 and 1. The library weights saturation, lightness and
            // population 0.24, 0.52 and 0.24, so population counts for less here.
            float score = 3f * (1f - Math.abs(hsl[1] - targetSaturation)) + 6f * (1f - Math.abs(hsl[2] - targetLightness))
                    + (float) swatch.population / maxPopulation;
            if (score > bestScore) {
                bestScore = score;
                best = swatch;
            }
        }
        return best;
    }
}
