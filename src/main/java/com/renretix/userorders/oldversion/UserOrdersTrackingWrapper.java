/*
 * Reports a loaded page of orders and the list's total count to the UserOrderGTMHandler singleton,
 * passing along the injected Android context.
 */
package com.renretix.userorders.oldversion;

import android.content.Context;

import com.renretix.handlers.gtmtracking.gtmhandlers.UserOrderGTMHandler;
import com.renretix.models.models.shopping.OrdersListData;

import java.util.List;

import javax.inject.Inject;

public class UserOrdersTrackingWrapper {

    private Context context;

    @Inject
    public UserOrdersTrackingWrapper(Context context) {
        this.context = context;
    }

    public void trackLoaded(List<OrdersListData> orders, int totalItems) {
        UserOrderGTMHandler.getInstance().myOrdersLoaded(context, orders, totalItems);
    }
}
