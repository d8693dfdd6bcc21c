package com.renretix.listadapters.newsfeed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renretix.models.tracking.NewsfeedDataTracking;

/**
 * A row of the news feed lists. Its views are bound at construction.
 */
public abstract class NewsfeedItemViewHolder extends RecyclerView.ViewHolder {

    public NewsfeedItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindView(Object item, int position, boolean loaded);

    public abstract void bindView(Object item);

    public abstract void setDataTracking(NewsfeedDataTracking dataTracking);
}
