package com.renretix.listadapters.generic;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row of an ItemAdapter: bound with its item, the adapter's click listener and its position.
 * Its views are bound at construction, as PagedViewHolder's are.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item, ItemClickListener listener, int position);

    /**
     * Creates the view holders of an ItemAdapter.
     */
    public interface Factory<VH> {
        VH createViewHolder(ViewGroup parent, int viewType);
    }
}
