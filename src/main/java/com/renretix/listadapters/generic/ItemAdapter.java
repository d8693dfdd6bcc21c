package com.renretix.listadapters.generic;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * This adapter bridge the common things that an adapter do, obtain the items count, do the binding with the view holder, and
 * create the right type of view holder. This class is generic and can be used with any kind of item and view holder types .
 *
 * T=Specific view holder type, U=Type of the data
 */
public class ItemAdapter<T extends BaseViewHolder<U>, U> extends RecyclerView.Adapter<T> {
    private List<U> items;
    private ItemClickListener listener;

    BaseViewHolder.Factory<T> factory;

    public ItemAdapter(List<U> items, ItemClickListener listener, BaseViewHolder.Factory<T> factory) {
        this.items = items;
        this.listener = listener;
        this.factory = factory;
    }

    @Override
    public int getItemCount() {
        // The list is kept as given, not copied, so changes to it show up only after the adapter
        // is notified.
        return items.size();
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Every bind passes the shared listener and the current position along with the item, so
        // holders need no state of their own.
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, which this class leaves at the default, so it
        // is always 0 unless a subclass overrides it.
        return factory.createViewHolder(parent, viewType);
    }
}
