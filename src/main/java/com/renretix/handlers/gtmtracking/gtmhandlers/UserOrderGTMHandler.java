/*
 * Builds a property map for each event of the order list and repeat-order screens and hands it to
 * pushData with the matching Events value. Every event method wraps its work in a try block. A
 * failure such as a null order or list goes to logException with the same event instead of
 * reaching the caller. getInstance creates the single handler lazily on its first call.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import android.content.Context;
import android.util.ArrayMap;

import com.renretix.models.enums.Origin;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.models.shopping.RepeatableOrder;
import com.renretix.tracking.core.Events;

import java.util.List;
import java.util.Map;

/**
 * Events of the user's order list and of the repeat-order detail screen.
 */
public class UserOrderGTMHandler extends BaseGTMHandler {

    private static UserOrderGTMHandler instance = null;

    private UserOrderGTMHandler() {
    }

    public static UserOrderGTMHandler getInstance() {
        if (instance == null) {
            instance = new UserOrderGTMHandler();
        }
        return instance;
    }

    public void myOrdersLoaded(Context context, List<OrdersListData> orders, int totalItems) {
        try {
            Map<String, Object> data = new ArrayMap<>();
            // A null orders list throws here and is logged instead of pushed. With 3 orders and
            // totalItems 7, the map holds ordersQuantity 3 and totalItems 7.
            data.put("ordersQuantity", orders.size());
            data.put("totalItems", totalItems);
            pushData(data, Events.MY_ORDERS_LOADED);
        } catch (Exception e) {
            logException(e, Events.MY_ORDERS_LOADED);
        }
    }

    public void repeatOrderDetailsLoaded(Context context, RepeatableOrder order, double total, int needsConfigured,
                                         String currencySymbol, Origin origin) {
        try {
            // Starts from the shared order and shop fields, then adds four detail keys on top of
            // what the click events carry.
            Map<String, Object> data = getRepeatOrderData(order);
            data.put("cartValue", total);
            data.put("productsToConfigure", needsConfigured);
            data.put("currencySymbol", currencySymbol);
            // A missing origin falls back to NOT_SET, so the origin key is always present.
            data.put("origin", origin != null ? origin.getValue() : NOT_SET);
            pushData(data, Events.REPEAT_ORDER_DETAILS_LOADED);
        } catch (Exception e) {
            logException(e, Events.REPEAT_ORDER_DETAILS_LOADED);
        }
    }

    public void repeatOrderDetailsCancel(Context context, RepeatableOrder order) {
        pushRepeatOrderEvent(order, Events.REPEAT_ORDER_DETAILS_CLOSED);
    }

    public void repeatOrderDetailsConfigure(Context context, RepeatableOrder order) {
        pushRepeatOrderEvent(order, Events.REPEAT_ORDER_DETAILS_CONFIGURE_CLICKED);
    }

    public void repeatOrderDetailsContinue(Context context, RepeatableOrder order) {
        pushRepeatOrderEvent(order, Events.REPEAT_ORDER_DETAILS_CONTINUE_CLICKED);
    }

    public void repeatOrderDetailsMenu(Context context, RepeatableOrder order) {
        pushRepeatOrderEvent(order, Events.REPEAT_ORDER_DETAILS_MENU_CLICKED);
    }

    /**
     * Shared by the four click events, which differ only in the Events value.
     */
    private void pushRepeatOrderEvent(RepeatableOrder order, Events event) {
        try {
            pushData(getRepeatOrderData(order), event);
        } catch (Exception e) {
            logException(e, event);
        }
    }

    private Map<String, Object> getRepeatOrderData(RepeatableOrder order) {
        Map<String, Object> data = new ArrayMap<>();
        data.put("orderId", order.getId());
        // Without a shop the map holds only orderId; shopId and shopName are left out rather than
        // sent as null.
        if (order.getShop() != null) {
            data.put("shopId", order.getShop().getId());
            data.put("shopName", order.getShop().getName());
        }
        return data;
    }
}
