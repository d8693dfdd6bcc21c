/*
 * Base holder for receipt rows: keeps the row view, binds subclass-annotated child views through
 * ButterKnife on construction, and leaves both bindView forms to subclasses.
 */
package com.renretix.listadapters.orderstatus.receipt.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseReceiptViewHolder extends RecyclerView.ViewHolder {

    protected View view;

    public BaseReceiptViewHolder(View view) {
        super(view);
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public abstract void bindView(Object data);

    public abstract void bindView(Object data, Boolean visible);
}
