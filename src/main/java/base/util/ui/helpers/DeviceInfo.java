/*
 * Screen and window helpers: making a window draw behind the system bars, measuring the display's
 * rounded corners, and formatting a status's time relative to now. The methods are static and read
 * only platform state, so they need no setup or call order.
 */
package base.util.ui.helpers;

import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenvilor.LocaleSettings;

/** The device's screen: full-screen windows, its corners, and times as the status screens show them. */
public class DeviceInfo {
    /** Lays the window out behind the status and navigation bars; the insets come back through the root. */
    public static void applyImmersiveInsets(Window window, View root) {
        // This flag lets the window extend past the system decorations, so content can sit under
        // the bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // LAYOUT_STABLE makes the insets report as if the bars were shown. Content offset by the
        // insets therefore does not jump when the bars hide. LAYOUT_FULLSCREEN places the root
        // under the status bar.
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** The radius of the screen's rounded corners in millimetres; 0 for square corners. */
    public static float getScreenCornerRadius() {
        Resources system = Resources.getSystem();
        // The radius is found by resource name in the platform's own package. getIdentifier
        // returns 0 when the device defines no such dimension.
        int id = system.getIdentifier("rounded_corner_radius", "dimen", "android");
        // Pixels are converted to millimetres through the horizontal dpi, with 25.4 mm per inch.
        // For example, 96 px at 480 dpi gives 96 × 25.4 / 480 = 5.08 mm.
        return id == 0 ? 0f : system.getDimensionPixelSize(id) * 25.4f / system.getDisplayMetrics().xdpi;
    }

    /** A status's time: "5 minutes ago", "Yesterday", or its date. */
    public static CharSequence formatStatusTime(LocaleSettings localeSettings, long time) {
        // The time is measured against the current clock with a resolution of one minute, so spans
        // shorter than a minute are not counted in seconds.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * Whether a full-screen window's visible frame reaches under the status bar, so that a view kept above the
     * frame's bottom must also leave the bar's height. The windows of this program are laid out the same on
     * every device it runs on: the frame and the root's place on screen are both taken from the screen's top.
     */
    public static boolean needsStatusBarOffset() {
        return false;
    }
}
