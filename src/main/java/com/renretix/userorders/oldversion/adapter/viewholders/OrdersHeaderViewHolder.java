/*
 * A header row whose title depends only on the view type given at construction. PENDING_HEADER
 * shows the pending orders text, and any other type shows the confirmed orders text.
 */
package com.renretix.userorders.oldversion.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import com.renretix.R;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.userorders.oldversion.adapter.OrdersAdapter;

/** The title row above the pending or the confirmed orders. */
public class OrdersHeaderViewHolder extends PagedViewHolder<Object> {

    private final int viewType;
    private final TextView title;

    public OrdersHeaderViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        this.title = itemView.findViewById(R.id.orders_header_title);
    }

    /**
     * The view model is ignored, so rebinding always sets the same title for a given holder.
     */
    @Override
    public void bindView(Object viewModel) {
        title.setText(viewType == OrdersAdapter.ViewType.PENDING_HEADER
                ? R.string.tab_users_pending_orders_text
                : R.string.tab_users_confirmed_orders_text);
    }
}
