/*
 * Asks for the next page when scrolling brings a linear list within five items of its end, unless
 * a load is running or no more pages remain. The layoutManager field must be set before the first
 * scroll, and subclasses report the loading state and keep hasMorePages current.
 */
package com.weldatra.advodroid.adapter.recycler.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public boolean hasMorePages;

    public abstract boolean isLoading();

    public abstract void onScrollStart();

    /**
     * Only called if more pages of data are available
     */
    public abstract void loadNextPage();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Runs on every scroll callback, before any loading check.
        onScrollStart();

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

        int numPrefetch = 5;

        if (!isLoading() && hasMorePages) { // not loading & has more pages
            // Example: 10 visible items starting at position 86 of 100 give 96 >= 95, so the next
            // page loads. When nothing is visible, firstVisibleItemPos is -1, which blocks the
            // call.
            if ((visibleItemCount + firstVisibleItemPos) >= (totalItemCount - numPrefetch)
                    && firstVisibleItemPos >= 0) {
                loadNextPage();
            }
        }
    }

}
