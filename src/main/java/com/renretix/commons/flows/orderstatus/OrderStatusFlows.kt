/*
 * Order-status navigation launched directly or returned as an Intent for the caller, plus an order
 * tracking map.
 */
package com.renretix.commons.flows.orderstatus

import android.content.Context
import android.content.Intent

interface OrderStatusFlows {

    fun gotoOrderStatus(context: Context, orderId: Long, origin: String)

    fun getOrderStatusIntent(context: Context, orderId: Long, origin: String): Intent

    fun gotoOrderTrackingMap(context: Context, orderId: Long, vendorName: String)
}
