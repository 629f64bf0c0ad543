// Stand-in for the support library's ViewCompat: hands on to the framework's View calls.
package android.support.v4.view;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompat {
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setLayoutDirection(View view, int direction) {
        view.setLayoutDirection(direction);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
