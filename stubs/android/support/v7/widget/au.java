// Stand-in for the support library's PopupMenu (shrunk names): hands on to android.widget.PopupMenu.
// a is its menu, b its popup (a() shows, d() dismisses), c the item listener, d the dismiss listener.
package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public class au {
    private final PopupMenu popup;
    public final Menu a;
    public final Popup b = new Popup();
    public PopupMenu.OnMenuItemClickListener c;
    public PopupMenu.OnDismissListener d;

    public au(Context context, View anchor, int gravity, int popupStyleAttr) {
        popup = new PopupMenu(context, anchor, gravity, popupStyleAttr, 0);
        a = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> c != null && c.onMenuItemClick(item));
        popup.setOnDismissListener(menu -> {
            if (d != null)
                d.onDismiss(menu);
        });
    }

    public final class Popup {
        /** show */
        public void a() {
            popup.show();
        }

        /** dismiss */
        public void d() {
            popup.dismiss();
        }
    }
}
