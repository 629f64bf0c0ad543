// Stand-in for the support library's ViewPager: shows the adapter's current page and moves with setCurrentItem;
// it does not scroll between pages.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private Object page;
    private int current = -1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = -1;
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (item == current || item < 0 || item >= adapter.getCount())
            return;
        if (page != null)
            adapter.destroyItem(this, current, page);
        current = item;
        page = adapter.instantiateItem(this, item);
    }

    /** Pages don't scroll here, so there is nothing to transform. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
    }

    /** Pages don't scroll here, so no margin between them shows. */
    public void setPageMargin(int margin) {
    }

    public interface PageTransformer {
        void transformPage(android.view.View page, float position);
    }
}
