/*
 * Combines OrderInfo and OrderTimeLine, so equality requires both parts to match.
 */
package com.renretix.orderstatus.view.uimodels

data class OrderStateData(
    val orderInfo: OrderInfo,
    val orderTimeLine: OrderTimeLine,
)
