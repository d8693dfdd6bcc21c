/*
 * Looks up the card's two text views once in the constructor. On each bind it fills them from the
 * OrderInProgress and replaces the click listener, so a recycled card reports the order it now
 * shows.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus;

import android.view.View;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.tracking.TrackingSwimlane;
import com.renretix.services.core.RxBus;

/**
 * A card of the orders-in-progress swimlane: the shop and the state of the order. A tap is sent on
 * RxBus as a ClickOrderInProgressEvent.
 */
public class BaseOrderInProgressViewHolder extends SwimlaneViewHolder<OrderInProgress> {

    private final TextView restaurantName;
    private final TextView state;

    public BaseOrderInProgressViewHolder(View itemView) {
        super(itemView);
        restaurantName = itemView.findViewById(R.id.order_in_progress_restaurant);
        state = itemView.findViewById(R.id.order_in_progress_state);
    }

    @Override
    public void bindView(OrderInProgress orderInProgress, int position, TrackingSwimlane swimlane) {
        restaurantName.setText(orderInProgress.getRestaurantName());
        state.setText(orderInProgress.getStateDescription());
        // The lambda captures this bind's order and position. The position is passed into the
        // event's field named state.
        itemView.setOnClickListener(view -> RxBus.getInstance().send(new ClickOrderInProgressEvent(orderInProgress, position)));
    }

    /**
     * Posted when a card is tapped. It carries the tapped order and, in its state field, the
     * card's position in the swimlane, for example 0 for the first card.
     */
    public static class ClickOrderInProgressEvent {
        public final OrderInProgress orderInProgress;
        public final int state;

        ClickOrderInProgressEvent(OrderInProgress orderInProgress, int state) {
            this.orderInProgress = orderInProgress;
            this.state = state;
        }
    }
}
