package com.renretix.converters.orderstatus.detail;

import com.renretix.models.models.orderstatus.OrderStatusState;

/**
 * One state of the timeline. The converter sets the type: 0 not reached, 1 enabled, 2 past (has a
 * time but is no longer enabled), 3 transitional.
 */
public class OrderStatusStateViewModel extends BaseStateViewModel {

    private final OrderStatusState orderStatusState;

    public OrderStatusStateViewModel(int type, OrderStatusState orderStatusState) {
        super(type);
        this.orderStatusState = orderStatusState;
    }

    public OrderStatusState getOrderStatusState() {
        return orderStatusState;
    }
}
