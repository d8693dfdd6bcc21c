/*
 * RecyclerView adapter for recent search texts. setData replaces the whole list and redraws every
 * row. Each row is inflated from recently_search_item, and its view holder receives the item
 * together with the single callback, which reports deletions and selections through
 * RecentlyAdapterClick.
 */
package com.renretix.shoplist.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.models.models.db.RecentlySearchText;
import com.renretix.shoplist.ui.adapter.viewholder.RecentlyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecentlyAdapter extends RecyclerView.Adapter<RecentlyViewHolder> {

    private RecentlyAdapterClick callback;
    private List<RecentlySearchText> items;

    {
        items = new ArrayList<>();
    }

    public RecentlyAdapter(RecentlyAdapterClick callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<RecentlySearchText> list) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not show. A null argument throws at addAll after the old items have already been
        // cleared.
        items.clear();
        items.addAll(list);
        // Triggers a full refresh with no diffing; every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecentlyViewHolder holder, int position) {
        holder.bindView(items.get(position), callback);
    }

    @NonNull
    @Override
    public RecentlyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recently_search_item, parent, false);
        return new RecentlyViewHolder(view);
    }

    public interface RecentlyAdapterClick {
        void onDeleteClicked(RecentlySearchText recentlySearchText);
        void onRecentlyClicked(RecentlySearchText recentlySearchText);
    }

}
