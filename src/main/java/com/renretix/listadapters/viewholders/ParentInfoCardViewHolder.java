/*
 * Wraps an IComponent as a RecyclerView row holder, either as a header or as a content component,
 * depending on the constructor used. Each constructor calls initializeComponents on its component
 * with the row view. Header holders set no click handler, the menu variant reports the row's item
 * id, and the restaurant variant reports the adapter position with the tag "infocard".
 */
package com.renretix.listadapters.viewholders;

import com.renretix.baseui.deprecated.pager.IComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renretix.activities.callbacks.OnRestaurantListItemClicked;
import com.renretix.activities.callbacks.onMenuClicked;

public class ParentInfoCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Only the field set by the chosen constructor is non-null; restaurantFooter is never assigned
     * here.
     */
    public IComponent restaurantContent;
    public IComponent restaurantHeader;
    public IComponent restaurantFooter;
    private OnRestaurantListItemClicked listener;

    public ParentInfoCardViewHolder(View itemView, IComponent headerLayout) {
        super(itemView);
        this.restaurantHeader = headerLayout;
        restaurantHeader.initializeComponents(itemView);
    }

    public ParentInfoCardViewHolder(final View itemView, IComponent contentLayout, onMenuClicked menuClickedListener) {
        super(itemView);
        this.restaurantContent = contentLayout;
        restaurantContent.initializeComponents(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickedListener != null) {
                    // getItemId returns RecyclerView.NO_ID unless the adapter has stable ids.
                    menuClickedListener.recyclerViewListClicked(getItemId());
                }
            }
        });
    }

    public ParentInfoCardViewHolder(View itemView, IComponent contentLayout, OnRestaurantListItemClicked onRestaurantListener) {
        super(itemView);
        this.restaurantContent = contentLayout;
        listener = onRestaurantListener;
        restaurantContent.initializeComponents(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position can be RecyclerView.NO_POSITION (-1) while the adapter has pending
            // changes.
            listener.onItemClicked(v, getAdapterPosition(), "infocard");
        }
    }
}
