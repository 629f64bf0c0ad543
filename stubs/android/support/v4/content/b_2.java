// Stand-in for the support library's ContextCompat under its shrunk name b_2: a() is getDrawable.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class b_2 {
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
