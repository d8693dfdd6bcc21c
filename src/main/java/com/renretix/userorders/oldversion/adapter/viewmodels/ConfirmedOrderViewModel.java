/*
 * Wraps one confirmed order for the paged list and reports CONFIRMED_ITEM as its view type.
 */
package com.renretix.userorders.oldversion.adapter.viewmodels;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.userorders.oldversion.adapter.OrdersAdapter;

/** A confirmed order row; position is its place in the list when it was last bound. */
public class ConfirmedOrderViewModel extends PagedViewModel {

    private final OrdersListData ordersListData;
    /**
     * Mutable, and 0 until setPosition is called.
     */
    private int position;

    public ConfirmedOrderViewModel(OrdersListData ordersListData) {
        this.ordersListData = ordersListData;
    }

    public OrdersListData getOrdersListData() {
        return ordersListData;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getViewType() {
        return OrdersAdapter.ViewType.CONFIRMED_ITEM;
    }
}
