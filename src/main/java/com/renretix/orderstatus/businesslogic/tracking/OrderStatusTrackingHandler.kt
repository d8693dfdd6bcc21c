/*
 * Declares the analytics calls the order status feature makes, covering loading, the map,
 * connectivity states, retry, closing, expanding and collapsing, help, calling, errors and the
 * survey. Most methods take a nullable OrderStatusResponse, so implementations must handle a
 * missing response. The rest take only an origin, an order id or an Order.
 */
package com.renretix.orderstatus.businesslogic.tracking

import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.utils.enums.OrderStatusScreenType

interface OrderStatusTrackingHandler {

    fun sendOrderStatusLoadedEvent(orderStatusResponse: OrderStatusResponse?, origin: String)

    /**
     * Map time is passed as a String here and in sendOrderStatusMapClosed, while the order status
     * view time in sendOrderStatusCloseEvent is an Int.
     */
    fun sendViewMapCloseEvent(timeInMap: String)

    fun setUpViewMapClickedEvent(orderStatusResponse: OrderStatusResponse?)

    /**
     * The view-map close event has both a setUp form taking the response and a send form taking
     * the elapsed time; this interface fixes no order between them.
     */
    fun setUpViewMapCloseEvent(orderStatusResponse: OrderStatusResponse?)

    fun sendOsSearchConnectionDisplayed(orderId: Long)

    fun sendOsNoConnectionDisplayed(orderId: Long)

    /**
     * elapsedTime is an Int, and no unit is stated in this interface.
     */
    fun sendOsRetryClick(orderId: Long, elapsedTime: Int)

    fun sendOrderSurveyLoaded(order: Order)

    fun sendEventReturnHome(orderStatusResponse: OrderStatusResponse?)

    fun sendEventClickCall(orderStatusResponse: OrderStatusResponse?)

    fun sendEventError(origin: String)

    fun sendOrderStatusCloseEvent(orderStatusResponse: OrderStatusResponse?, timeInOrderStatusView: Int)

    fun sendOrderStatusFailed(orderId: Long, orderStatusScreenType: OrderStatusScreenType)

    fun sendOrderStatusExpanded(orderStatusResponse: OrderStatusResponse?)

    fun sendOrderStatusCollapsed(orderStatusResponse: OrderStatusResponse?)

    fun sendOrderStatusMapLoaded(origin: String, orderStatusResponse: OrderStatusResponse?)

    fun sendOnlineHelpClickedEvent(orderStatusResponse: OrderStatusResponse?)

    fun sendOrderStatusMapClosed(timeInMap: String, orderStatusResponse: OrderStatusResponse?)
}
