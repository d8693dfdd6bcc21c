/*
 * Reads the layout manager on every scroll callback; the layout manager and the callback are wired
 * through setters, and the listener stays idle until both are set.
 */
package com.renretix.chat.view.chat.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its last loaded item.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public interface OnScrollChange {
        void loadMoreItems();
    }

    private LinearLayoutManager layoutManager;
    private OnScrollChange onScrollChange;

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public OnScrollChange getOnScrollChange() {
        return onScrollChange;
    }

    public void setOnScrollChange(OnScrollChange onScrollChange) {
        this.onScrollChange = onScrollChange;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager == null || onScrollChange == null) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // With 30 items, a last visible position of 29 calls loadMoreItems. An empty list gives
        // NO_POSITION (-1), which would pass -1 >= -1 without its own check. The call repeats on
        // each scroll event while the last item stays visible.
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= layoutManager.getItemCount() - 1) {
            onScrollChange.loadMoreItems();
        }
    }
}
