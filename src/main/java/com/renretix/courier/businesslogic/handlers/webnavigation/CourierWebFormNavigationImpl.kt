/*
 * Implements the courier form's JavaScript bridge. The page can close the form or jump to an order
 * status screen, and both routes end in a close callback that the hosting screen supplies.
 */
package com.renretix.courier.businesslogic.handlers.webnavigation

import android.content.Context
import android.webkit.JavascriptInterface
import com.renretix.commons.flows.orderstatus.OrderStatusFlows

class CourierWebFormNavigationImpl(
    private val context: Context,
    private val orderStatusFlows: OrderStatusFlows
) : CourierWebFormNavigation {

    /**
     * Defaults to a no-op, so closing before setFinishFormAction is called does nothing.
     */
    private var closeCurrentActivity: () -> Unit = {}

    @JavascriptInterface
    override fun closeCourierWebForm() {
        closeCurrentActivity.invoke()
    }

    @JavascriptInterface
    override fun goToOrderStatus(orderId: Long) {
        orderStatusFlows.gotoOrderStatus(
            context,
            orderId,
            ORIGIN_ORDER_STATUS_CONFIRMATION
        )

        closeCourierWebForm()
    }

    override fun setFinishFormAction(closeCurrentActivity: () -> Unit) {
        this.closeCurrentActivity = closeCurrentActivity
    }

    companion object {
        const val ORIGIN_ORDER_STATUS_CONFIRMATION: String = "order_confirmation"
    }
}
