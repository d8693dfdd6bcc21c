/*
 * Flattens pending and confirmed order lists into one view-model list in display order: pending
 * header, pending orders, confirmed header, confirmed orders, then an optional paging cell.
 * Headers come from OrdersExtrasConverter and appear only for non-empty lists, so an absent
 * section leaves no trace in the output.
 */
package com.renretix.userorders.oldversion.adapter;

import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.userorders.oldversion.adapter.viewmodels.ConfirmedOrderViewModel;
import com.renretix.userorders.oldversion.adapter.viewmodels.PendingOrderViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrdersConverter {

    /**
     * Supplies the header and paging entries that surround the order rows.
     */
    private OrdersExtrasConverter extrasConverter;

    @Inject
    public OrdersConverter(OrdersExtrasConverter extras) {
        this.extrasConverter = extras;
    }

    /**
     * Null or empty input adds nothing, matching the header rule so a section never has a header
     * without rows.
     */
    private void addConfirmedOrders(List<PagedViewModel> items, List<OrdersListData> data) {
        if (data != null && !data.isEmpty()) {
            for (OrdersListData order : data) {
                items.add(new ConfirmedOrderViewModel(order));
            }
        }
    }

    private void addPagingCells(boolean paging, List<PagedViewModel> items) {
        if (paging) {
            extrasConverter.addPagingCells(items);
        }
    }

    private void addPendingOrders(List<PagedViewModel> items, List<OrdersListData> data) {
        if (data != null && !data.isEmpty()) {
            for (OrdersListData order : data) {
                items.add(new PendingOrderViewModel(order));
            }
        }
    }

    /**
     * Example: with 2 pending, 1 confirmed and paging true, the result has 6 entries. The pending
     * header is built while the list is empty, and the confirmed header is built when the list
     * holds 3. With both lists null and paging false, the result is an empty list.
     */
    public List<PagedViewModel> convert(List<OrdersListData> pendingData, List<OrdersListData> confirmedData, boolean paging) {
        ArrayList<PagedViewModel> items = new ArrayList<>();

        extrasConverter.addPendingHeader(items, pendingData);
        addPendingOrders(items, pendingData);

        extrasConverter.addConfirmedHeader(items, confirmedData);
        addConfirmedOrders(items, confirmedData);

        // The paging cell goes last so it follows every order row.
        addPagingCells(paging, items);

        return items;
    }
}
