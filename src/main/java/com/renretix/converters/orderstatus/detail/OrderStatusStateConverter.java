/*
 * Maps order-status states to view models and works out where an order sits on its timeline.
 * getFullViewModelList gives each state a numeric kind. getTimelinePosition picks the first
 * enabled state, or the state before it when that one is transitional, and turns its name into a
 * position.
 */
package com.renretix.converters.orderstatus.detail;

import com.renretix.activities.orderstatus.detail.viewmodel.OrderStatusTimeline;
import com.renretix.models.models.orderstatus.OrderStatus;
import com.renretix.models.models.orderstatus.OrderStatusState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderStatusStateConverter {

    /**
     * Reused across calls: getFullViewModelList clears this list, refills it and returns it, so a
     * list returned earlier changes on the next call.
     */
    private List<BaseStateViewModel> baseStateViewModelList = new ArrayList<>();

    @Inject
    public OrderStatusStateConverter() {
    }

    /**
     * Maps PENDING, CONFIRMED, DISPATCHED and ARRIVED to 1 through 4; any other name gives -1 + 1
     * = 0.
     */
    private int getPosition(String timeLine) {

        int resourcePosition;

        switch (timeLine) {
            case "PENDING":
                resourcePosition = 0;
                break;
            case "CONFIRMED":
                resourcePosition = 1;
                break;
            case "DISPATCHED":
                resourcePosition = 2;
                break;
            case "ARRIVED":
                resourcePosition = 3;
                break;
            default:
                resourcePosition = -1;
        }

        return resourcePosition + 1;
    }

    /**
     * Kinds are checked in this order: transitional gives 3 even when the state is also enabled,
     * enabled gives 1, a disabled state with a time gives 2, and anything else gives 0.
     */
    private BaseStateViewModel getState(OrderStatusState state) {

        if (state.isTransitional()) {
            return new OrderStatusStateViewModel(3, state);
        } else if (state.isEnabled()) {
            return new OrderStatusStateViewModel(1, state);
        } else if (state.getTime() != null && !state.isEnabled()) {
            return new OrderStatusStateViewModel(2, state);
        } else {
            return new OrderStatusStateViewModel(0, state);
        }
    }

    public List<BaseStateViewModel> getFullViewModelList(List<OrderStatusState> orderStatusStateList) {

        baseStateViewModelList.clear();

        for (OrderStatusState state : orderStatusStateList) {
            baseStateViewModelList.add(getState(state));
        }

        return baseStateViewModelList;
    }

    public OrderStatusTimeline getTimelinePosition(OrderStatus status) {

        // Any type other than LOGISTIC counts as delivery.
        boolean isDelivery = !status.getType().equals("LOGISTIC");
        boolean predictionStatus = false;
        String lastState = "PENDING";

        List<OrderStatusState> states = status.getStates();

        // The first enabled state marks the timeline; a transitional one points back to its predecessor
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).isEnabled()) {
                lastState = states.get(i).getName();
                if (states.get(i).isTransitional()) {
                    // For example, PENDING disabled followed by CONFIRMED enabled and transitional
                    // yields PENDING, position 1, with prediction set. With no enabled state, the
                    // default PENDING also gives position 1 and no prediction.
                    lastState = states.get(i - 1).getName();
                    predictionStatus = true;
                }
                break;
            }
        }

        return new OrderStatusTimeline(getPosition(lastState), predictionStatus, isDelivery, status.isPickUp(), status.isPreOrder());
    }

}
