/*
 * Wraps one pending order for the paged list, and its view type is always PENDING_ITEM. Unlike the
 * confirmed row model, it keeps no position.
 */
package com.renretix.userorders.oldversion.adapter.viewmodels;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.userorders.oldversion.adapter.OrdersAdapter;

public class PendingOrderViewModel extends PagedViewModel {

    private final OrdersListData ordersListData;

    public PendingOrderViewModel(OrdersListData ordersListData) {
        this.ordersListData = ordersListData;
    }

    public OrdersListData getOrdersListData() {
        return ordersListData;
    }

    @Override
    public int getViewType() {
        return OrdersAdapter.ViewType.PENDING_ITEM;
    }
}
