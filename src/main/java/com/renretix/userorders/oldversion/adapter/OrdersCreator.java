/*
 * Inflates row views and wraps them in the holder class for each order row kind, passing the
 * shared helpers the item holders need. Both header kinds use one header layout and differ only by
 * the ViewType given to OrdersHeaderViewHolder. Both item kinds share one item layout and differ
 * by holder class. OrdersAdapter calls one of these methods from onCreateViewHolder for each view
 * type.
 */
package com.renretix.userorders.oldversion.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.renretix.R;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.userorders.oldversion.adapter.viewholders.ConfirmedOrderViewHolder;
import com.renretix.userorders.oldversion.adapter.viewholders.OrdersHeaderViewHolder;
import com.renretix.userorders.oldversion.adapter.viewholders.PendingOrderViewHolder;
import com.renretix.userorders.oldversion.callbacks.OrderItemCallback;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import javax.inject.Inject;

public class OrdersCreator {
    /**
     * Injected once and reused for every holder this creator builds.
     */
    private LayoutInflaterHelper layoutInflaterHelper;
    private ImageLoader imageLoader;
    private ShopUtils shopUtils;
    private FontsUtil fontsUtil;

    @Inject
    public OrdersCreator(LayoutInflaterHelper inflaterHelper, ImageLoader imageLoader, ShopUtils shopUtils, FontsUtil fontsUtil) {
        this.layoutInflaterHelper = inflaterHelper;
        this.imageLoader = imageLoader;
        this.shopUtils = shopUtils;
        this.fontsUtil = fontsUtil;
    }

    public PagedViewHolder createConfirmedHeader(ViewGroup parent) {
        View view = layoutInflaterHelper.inflate(R.layout.orders_header_item, parent, false);
        // The layout is shared with the pending header, so the view type passed here is what tells
        // the holder which header kind it is.
        return new OrdersHeaderViewHolder(view, OrdersAdapter.ViewType.CONFIRMED_HEADER);
    }

    public PagedViewHolder createConfirmedItem(ViewGroup parent, OrderItemCallback itemCallback) {
        View view = layoutInflaterHelper.inflate(R.layout.orders_item_old, parent, false);
        // Only the confirmed item holder gets the item callback, which is null if
        // OrdersAdapter.initAdapter has not run yet.
        return new ConfirmedOrderViewHolder(view, imageLoader, fontsUtil, shopUtils, itemCallback);
    }

    public PagedViewHolder createPendingHeader(ViewGroup parent) {
        View view = layoutInflaterHelper.inflate(R.layout.orders_header_item, parent, false);
        // Same layout as the confirmed header, distinguished only by the pending view type.
        return new OrdersHeaderViewHolder(view, OrdersAdapter.ViewType.PENDING_HEADER);
    }

    public PagedViewHolder createPendingItem(ViewGroup parent) {
        View view = layoutInflaterHelper.inflate(R.layout.orders_item_old, parent, false);
        // Gets the same image loader, fonts and shop helpers as the confirmed holder, but no
        // callback.
        return new PendingOrderViewHolder(view, imageLoader, fontsUtil, shopUtils);
    }
}
