/*
 * Adds the non-order entries of the orders list: a header before each non-empty section, and a
 * paging cell.
 */
package com.renretix.userorders.oldversion.adapter;

import com.renretix.baseui.deprecated.pager.PagedPagingViewModel;
import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.userorders.oldversion.adapter.viewmodels.OrdersHeaderViewModel;

import java.util.List;

import javax.inject.Inject;

public class OrdersExtrasConverter {
    @Inject
    public OrdersExtrasConverter() {

    }

    public void addConfirmedHeader(List<PagedViewModel> items, List<OrdersListData> orders) {
        if (orders != null && !orders.isEmpty()) {
            // The second argument is true only when the header is the list's first entry, for
            // example a confirmed header when there are no pending orders.
            items.add(new OrdersHeaderViewModel(OrdersAdapter.ViewType.CONFIRMED_HEADER, items.size() == 0));
        }
    }

    public void addPagingCells(List<PagedViewModel> items) {
        // Appended unconditionally; OrdersConverter decides whether to call this.
        items.add(new PagedPagingViewModel());
    }

    public void addPendingHeader(List<PagedViewModel> items, List<OrdersListData> orders) {
        if (orders != null && !orders.isEmpty()) {
            // Same rule as the confirmed header; since OrdersConverter adds this first, it is
            // flagged true whenever it appears.
            items.add(new OrdersHeaderViewModel(OrdersAdapter.ViewType.PENDING_HEADER, items.size() == 0));
        }
    }

}
