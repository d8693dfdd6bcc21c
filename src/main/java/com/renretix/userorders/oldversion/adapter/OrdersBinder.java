/*
 * Pushes a view model into a holder through bindView for each of the four order row kinds;
 * confirmed items are first tagged with their adapter position.
 */
package com.renretix.userorders.oldversion.adapter;

import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.userorders.oldversion.adapter.viewmodels.ConfirmedOrderViewModel;
import com.renretix.userorders.oldversion.adapter.viewmodels.OrdersHeaderViewModel;
import com.renretix.userorders.oldversion.adapter.viewmodels.PendingOrderViewModel;

import javax.inject.Inject;

public class OrdersBinder {
    @Inject
    public OrdersBinder() {
    }

    public void bindConfirmedHeader(PagedViewHolder holder, OrdersHeaderViewModel viewModel) {
        holder.bindView(viewModel);
    }

    public void bindConfirmedItem(PagedViewHolder holder, ConfirmedOrderViewModel viewModel, int position) {
        // Position is set before bindView so the holder sees the current value when it binds.
        viewModel.setPosition(position);
        holder.bindView(viewModel);
    }

    public void bindPendingHeader(PagedViewHolder holder, OrdersHeaderViewModel viewModel) {
        holder.bindView(viewModel);
    }

    public void bindPendingItem(PagedViewHolder holder, PendingOrderViewModel viewModel) {
        holder.bindView(viewModel);
    }
}
