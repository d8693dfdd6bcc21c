/*
 * Reports loaded orders to the GTM order handler, keeping only ORDER_LIST rows so that the custom
 * row inserted by the paging data source is never tracked; index is passed through unchanged.
 */
package com.renretix.userorders

import android.content.Context
import com.renretix.handlers.gtmtracking.gtmhandlers.UserOrderGTMHandler
import com.renretix.userorders.entities.UserOrder
import javax.inject.Inject

class UserOrdersTrackingWrapper @Inject constructor(
    private val context: Context
) {

    fun trackLoaded(orders: MutableList<UserOrder>, index: Int) =
        UserOrderGTMHandler.getInstance().myOrdersLoaded(
            context,
            orders.filter { it.type == UserOrder.ORDER_LIST }.map { it.order }, index
        )
}
