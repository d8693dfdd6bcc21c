package com.renretix.listadapters.filters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the refine screen, bound from its view model.
 */
public abstract class BaseRefineViewHolder extends RecyclerView.ViewHolder {

    public BaseRefineViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(Object object);
}
