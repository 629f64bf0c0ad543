/*
 * Shared helpers for colour, time and text that the screens call. An HSL triple becomes a packed
 * colour, a count of seconds becomes a clock-style string in the app's locale, a jid is classified
 * through GB, and emoji text is passed on for display. Every method is static and stateless, so
 * the methods can be called in any order from any screen.
 */
package app.core.util.common;

import android.content.Context;
import android.graphics.Color;

import com.fenvilor.LocaleSettings;
import com.fenvilor.emoji.EmojiLoader;
import com.gb.atnfas.GB;

/** Small helpers the screens share: colours, durations, jids and text. */
public class CommonUtils {
    /** The colour of hue (degrees, any angle), saturation and lightness (0 to 1). */
    public static int hslToColor(float[] hsl) {
        // Chroma is the colour's strength: saturation scaled by how far lightness is from its
        // extremes. At lightness 0.5 it equals the saturation; at 0 or 1 it drops to zero, which
        // gives black or white.
        float c = (1f - Math.abs(2f * hsl[2] - 1f)) * hsl[1];
        // m is the offset added to every channel so that the result's average lightness matches
        // hsl[2].
        float m = hsl[2] - c / 2f;
        // The hue is folded into [0, 360), so negative angles work: -30 gives (-30 + 360) % 360 =
        // 330, and 720 gives 0.
        float hue = (hsl[0] % 360f + 360f) % 360f;
        // x is the second-largest channel. It rises and falls across each 60-degree sector, so the
        // colour moves smoothly between the sector's two primaries.
        float x = c * (1f - Math.abs((hue / 60f) % 2f - 1f));
        // Each sector covers 60 degrees, and the row at that index below orders the channels.
        // Because the hue is folded, the sector is always between 0 and 5.
        int sector = (int) hue / 60;
        float[][] rgb = {{c, x, 0}, {x, c, 0}, {0, c, x}, {0, x, c}, {x, 0, c}, {c, 0, x}};
        // Worked example: hsl = {120, 1, 0.5}. This gives c = 1, m = 0, x = 0 and sector 2. The
        // row is {0, 1, 0}, so the result is rgb(0, 255, 0).
        float[] p = rgb[sector];
        return Color.rgb(Math.round((p[0] + m) * 255f), Math.round((p[1] + m) * 255f), Math.round((p[2] + m) * 255f));
    }

    /** Seconds as minutes and seconds (1:05), or hours first from an hour on (1:01:05). */
    public static String formatDuration(LocaleSettings localeSettings, long seconds) {
        // From 3600 on, hours lead and the minutes wrap at 60, so 3665 gives "1:01:05". Below
        // that, minutes are unbounded and unpadded, so 65 gives "1:05" and 600 gives "10:00".
        if (seconds >= 3600)
            return String.format(localeSettings.getLocale(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(localeSettings.getLocale(), "%d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isBroadcastJid(String jid) {
        // The type code comes from GB, and this method only compares it with 2.
        return GB.getJidType(jid) == 2;
    }

    /** The text as it is shown; the platform's fonts draw its emoji, so the loader adds no images. */
    public static CharSequence formatEmojiText(String text, Context context, EmojiLoader emojiLoader) {
        return text;
    }
}
