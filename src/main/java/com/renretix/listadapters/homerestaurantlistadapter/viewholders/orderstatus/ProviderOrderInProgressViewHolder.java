package com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renretix.R;
import com.renretix.listadapters.homerestaurantlistadapter.swimlanes.SwimlaneViewHolder;

import java.util.List;

/**
 * Builds the card of an order in progress for the home swimlane. With more than one order each
 * card takes 90% of the screen width, so the next one peeks in.
 */
public class ProviderOrderInProgressViewHolder {

    private static final float SEVERAL_ORDERS_WIDTH = 0.9f;

    public SwimlaneViewHolder getViewHolder(ViewGroup parent, DisplayMetrics displayMetrics, List items,
                                            boolean abTestRiderReview, boolean newVerticalsReview, boolean courierOrderStatus) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_order_in_progress_item, parent, false);
        if (items.size() > 1) {
            view.getLayoutParams().width = (int) (displayMetrics.widthPixels * SEVERAL_ORDERS_WIDTH);
        }
        return new BaseOrderInProgressViewHolder(view);
    }
}
