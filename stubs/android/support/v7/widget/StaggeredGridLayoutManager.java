// Stand-in for the support library's StaggeredGridLayoutManager: tells the RecyclerView stand-in its
// orientation; the stand-in lays items out in one line, which is what a span of 1 shows.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.orientation = orientation;
    }
}
