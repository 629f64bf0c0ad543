/*
 * Adds header views among a recycler view's children after binding. When the adapter also
 * implements HeaderAdapter, each header is created, bound and inserted in front of the rows it
 * counts.
 */
package com.fenvilor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** A list whose rows are grouped under headers: each header stands before the rows it counts. */
public class StickyHeadersRecyclerView extends RecyclerView {
    private HeaderAdapter headerAdapter;

    public StickyHeadersRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter clears the header adapter, so bindAll then adds no headers.
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    protected void bindAll() {
        super.bindAll();
        if (headerAdapter == null)
            return;
        int index = 0;
        // Each header goes in at the running index, which then skips past the header and its rows.
        // With counts 2 and 3, headers land at 0 and 3, and the index reaches 7. The loop stops
        // once the index passes the child count, which grows by one with each header added.
        for (int header = 0; header < headerAdapter.getHeaderCount() && index <= getChildCount(); header++) {
            ViewHolder holder = headerAdapter.onCreateHeaderViewHolder(this);
            headerAdapter.onBindHeaderViewHolder(holder, header);
            addView(holder.itemView, index);
            index += 1 + headerAdapter.getHeaderItemCount(header);
        }
    }

    public interface HeaderAdapter {
        ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(ViewHolder holder, int header);

        int getHeaderCount();

        int getHeaderItemCount(int header);

        long getHeaderId(int header);
    }
}
