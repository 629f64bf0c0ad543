/*
 * Swaps a search bar in for the toolbar and back again. open shows the holder and hides the
 * toolbar, and close reverses it. isOpen only reads the holder's visibility, so that visibility is
 * the whole open state.
 */
package com.fenvilor;

import android.app.Activity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

/** A search bar that takes the toolbar's place while it is open; its view tells the listener each query. */
public class SearchBarController {
    public final SearchView searchView;
    private final View searchHolder;
    private final Toolbar toolbar;

    public SearchBarController(Activity activity, LocaleSettings strings, View searchHolder, Toolbar toolbar,
                               SearchView.OnQueryTextListener listener) {
        this.searchHolder = searchHolder;
        this.toolbar = toolbar;
        // The search view must sit inside the holder view; the listener set here receives every
        // change and every submission of the query.
        searchView = (SearchView) searchHolder.findViewById(R.id.search_view);
        searchView.setQueryHint(strings.getString(R.string.search));
        searchView.setOnQueryTextListener(listener);
    }

    public boolean isOpen() {
        return searchHolder.getVisibility() == View.VISIBLE;
    }

    public void open() {
        searchHolder.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the bar takes the toolbar's place without leaving a gap.
        toolbar.setVisibility(View.GONE);
        // Expands the search view so its text field shows at once and can take the focus requested
        // next.
        searchView.setIconified(false);
        searchView.requestFocus();
    }

    /** Hides the bar and shows the toolbar again; clearQuery empties the query, which ends the search. */
    public void close(boolean clearQuery) {
        // With submit false, the empty text reaches the listener as a change, not as a submission.
        if (clearQuery)
            searchView.setQuery("", false);
        searchHolder.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
    }
}
