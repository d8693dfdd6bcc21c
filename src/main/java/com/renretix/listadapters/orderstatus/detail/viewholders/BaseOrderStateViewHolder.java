/*
 * Base holder for order-state rows. ButterKnife binds the annotated views in the constructor, and
 * each subclass fills its row in bindView, which receives the row's data and whether the row is
 * last.
 */
package com.renretix.listadapters.orderstatus.detail.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseOrderStateViewHolder extends RecyclerView.ViewHolder {

    protected View itemView;

    public BaseOrderStateViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindView(Object object, boolean isLastItem);
}
