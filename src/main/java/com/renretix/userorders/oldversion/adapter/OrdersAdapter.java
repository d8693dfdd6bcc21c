/*
 * Adapts a flat list of order view models into list rows of four kinds: pending and confirmed
 * headers and items, plus any rows the base PagedAdapter handles. OrdersCreator builds a holder
 * for each view type, and OrdersBinder fills that holder with the view model at its position. For
 * this to work, both switches below must list the same ViewType cases. initAdapter must run first,
 * since it hands the list and paging callback to the base class and stores the item callback that
 * only confirmed-item holders receive.
 */
package com.renretix.userorders.oldversion.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renretix.R;
import com.renretix.baseui.deprecated.pager.PagedAdapter;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.baseui.deprecated.pager.PagedViewModel;
import com.renretix.baseui.deprecated.pager.PagingCallback;
import com.renretix.userorders.oldversion.adapter.viewmodels.ConfirmedOrderViewModel;
import com.renretix.userorders.oldversion.adapter.viewmodels.OrdersHeaderViewModel;
import com.renretix.userorders.oldversion.adapter.viewmodels.PendingOrderViewModel;
import com.renretix.userorders.oldversion.callbacks.OrderItemCallback;

import java.util.List;

import javax.inject.Inject;

public class OrdersAdapter extends PagedAdapter<PagedViewHolder, PagedViewModel> {
    /**
     * Injected collaborators: the creator builds holders and the binder fills them.
     */
    private OrdersCreator creator;
    private OrdersBinder binder;

    /**
     * Stays null until initAdapter runs, so any confirmed-item holder created before then receives
     * null.
     */
    private OrderItemCallback itemCallback;

    @Inject
    public OrdersAdapter(OrdersCreator creator, OrdersBinder binder) {
        this.creator = creator;
        this.binder = binder;
    }

    @Override
    public PagedViewModel getItem(int position) {
        // Returns null rather than throwing when no list has been set; an out-of-range position
        // still throws from List.get.
        return this.items != null ? this.items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void initAdapter(List<PagedViewModel> items, OrderItemCallback itemsCallback, PagingCallback pagingCallback) {
        super.initItems(items, pagingCallback);
        itemCallback = itemsCallback;
    }


    @Override
    public void updateItems(List<PagedViewModel> items) {
        // Forwards unchanged to the base implementation.
        super.updateItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull PagedViewHolder holder, int position) {
        // Positions at or past the end of the list are skipped without binding; for example, with
        // 3 items, position 3 returns at once.
        if (this.items.size() <= position) {
            return;
        }
        switch (getItemViewType(position)) {
            case ViewType.PENDING_HEADER:
                // Each cast assumes the view type at this position matches the model class; a
                // mismatch throws ClassCastException.
                OrdersHeaderViewModel headerViewModel = (OrdersHeaderViewModel) this.items.get(position);
                binder.bindPendingHeader(holder, headerViewModel);
                break;

            case ViewType.CONFIRMED_HEADER:
                headerViewModel = (OrdersHeaderViewModel) this.items.get(position);
                binder.bindConfirmedHeader(holder, headerViewModel);
                break;

            case ViewType.PENDING_ITEM:
                PendingOrderViewModel pendingOrderViewModel = (PendingOrderViewModel) this.items.get(position);
                binder.bindPendingItem(holder, pendingOrderViewModel);
                break;

            case ViewType.CONFIRMED_ITEM:
                ConfirmedOrderViewModel confirmedOrderViewModel = (ConfirmedOrderViewModel) this.items.get(position);
                // Only confirmed items receive their position, which the binder stores on the view
                // model before binding.
                binder.bindConfirmedItem(holder, confirmedOrderViewModel, position);
                break;

            // Any other view type, such as rows added by the base class, is bound by the
            // superclass.
            default:
                super.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public PagedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PagedViewHolder holder;

        switch (viewType) {

            case ViewType.PENDING_HEADER:
                holder = creator.createPendingHeader(parent);
                break;

            case ViewType.CONFIRMED_HEADER:
                holder = creator.createConfirmedHeader(parent);
                break;

            case ViewType.PENDING_ITEM:
                holder = creator.createPendingItem(parent);
                break;

            case ViewType.CONFIRMED_ITEM:
                // Confirmed items are the only holders given the item callback set in initAdapter.
                holder = creator.createConfirmedItem(parent, itemCallback);
                break;

            default:
                holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    protected int getPagingCell() {
        // Layout resource returned through the base class's paging-cell hook.
        return R.layout.row_paging_double;
    }

    /**
     * Switched on in both onCreateViewHolder and onBindViewHolder, and passed to header models and
     * holders by OrdersExtrasConverter and OrdersCreator; the values must stay distinct so each
     * case maps to exactly one row kind.
     */
    public static class ViewType {
        public static final int PENDING_HEADER = 20;
        public static final int CONFIRMED_HEADER = 21;
        public static final int PENDING_ITEM = 22;
        public static final int CONFIRMED_ITEM = 24;
    }
}
