package com.renretix.listadapters.homerestaurantlistadapter.swimlanes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.models.tracking.TrackingSwimlane;

/**
 * A card of a home swimlane; it is bound with its item, its position and the swimlane it sits in.
 */
public abstract class SwimlaneViewHolder<T> extends RecyclerView.ViewHolder {

    public SwimlaneViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(T item, int position, TrackingSwimlane swimlane);
}
