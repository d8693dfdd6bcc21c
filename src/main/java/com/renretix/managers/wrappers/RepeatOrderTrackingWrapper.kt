/*
 * Both overloads turn a repeat-order click into one ORDERS_CLICKED push through GtmPusher. Each
 * push carries the order id, the shop id, the list position and one extra key: the currency code
 * for OrdersListData, or the business type for RepeatOrderBasicInfo. Missing values are sent as
 * "(not set)".
 */
package com.renretix.managers.wrappers

import android.content.Context
import com.renretix.handlers.gtmtracking.GtmPusher
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.RepeatOrderBasicInfo
import com.renretix.tracking.core.Events

/**
 * Tracks the repeat-order clicks of the order lists.
 */
class RepeatOrderTrackingWrapper(private val context: Context) : GtmPusher() {

    fun trackRepeatOrderClick(order: OrdersListData, position: Int, currencyCode: String?) =
        push(order.orderId, order.restaurantId, position, CURRENCY_CODE to currencyCode)

    /**
     * The shop id is the resto's id converted with toLong. A missing resto or id is sent as "(not
     * set)".
     */
    fun trackRepeatOrderClick(order: RepeatOrderBasicInfo, position: Int, currentVertical: String?) =
        push(order.id, order.resto?.id?.toLong(), position, BUSINESS_TYPE to currentVertical)

    private fun push(orderId: Long?, shopId: Long?, position: Int, extra: Pair<String, String?>) {
        try {
            // For example, a null order id, shop 15, position 2 and a null currency push
            // orderId="(not set)", shopId=15, position=2 and currencyCode="(not set)".
            pushData(
                mapOf(
                    ORDER_ID to (orderId ?: NOT_SET),
                    SHOP_ID to (shopId ?: NOT_SET),
                    POSITION to position,
                    extra.first to (extra.second ?: NOT_SET)
                ),
                Events.ORDERS_CLICKED
            )
        } catch (e: Exception) {
            // A failing push is logged under the event name, so the exception does not reach the
            // click handler.
            logException(e, Events.ORDERS_CLICKED)
        }
    }

    private companion object {
        const val ORDER_ID = "orderId"
        const val SHOP_ID = "shopId"
        const val POSITION = "position"
        const val CURRENCY_CODE = "currencyCode"
        const val BUSINESS_TYPE = "businessType"
        const val NOT_SET = "(not set)"
    }
}
