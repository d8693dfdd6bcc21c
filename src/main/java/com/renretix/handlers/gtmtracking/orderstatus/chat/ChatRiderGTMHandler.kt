/*
 * Builds chat analytics events for an order's status screen. The state and payment method of an
 * OrderStatus are turned into tracking values, then merged with shop, cart, date and location data
 * into one property map. That map is attached to a CHAT_OPENED or CHAT_SENT event created through
 * TrackingManager. clearEvents removes both events and, per its own doc, must run before any event
 * is set up.
 */
package com.renretix.handlers.gtmtracking.orderstatus.chat

import android.util.ArrayMap
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.models.models.orderstatus.OrderStatus
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Events
import javax.inject.Inject

class ChatRiderGTMHandler @Inject constructor() : BaseGTMHandler() {

    private fun buildCommonChatProperties(
        shopId: Long?,
        origin: ORIGIN_CHAT,
        orderInProgress: ORDER_IN_PROGRESS,
        paymentMethod: String?,
        cartValue: Double?,
        orderDate: String?,
        promisedDeliveryTime: String?,
        locationAreaAddress: Int?
    ): Map<String, Any> {
        // All eight keys are written on every call, and null inputs become "(not set)". Numbers
        // are sent as strings: a cartValue of 12.5 becomes "12.5", and a null shopId becomes "(not
        // set)".
        val map = ArrayMap<String, Any>()
        map[GENERAL_TRACKING_CHAT.SHOP_ID.value] = shopId?.toString() ?: "(not set)"
        map[GENERAL_TRACKING_CHAT.ORIGIN.value] = origin.value
        map[GENERAL_TRACKING_CHAT.ORDER_IN_PROGRESS.value] = orderInProgress.value
        map[GENERAL_TRACKING_CHAT.PAYMENT_METHOD.value] = paymentMethod ?: "(not set)"
        map[GENERAL_TRACKING_CHAT.CART_VALUE.value] = cartValue?.toString() ?: "(not set)"
        map[GENERAL_TRACKING_CHAT.ORDER_DATE.value] = orderDate ?: "(not set)"
        map[GENERAL_TRACKING_CHAT.PROMISED_DELIVERY_TYPE.value] = promisedDeliveryTime ?: "(not set)"
        map[GENERAL_TRACKING_CHAT.LOCATION_AREA_ADDRESS.value] = locationAreaAddress?.toString() ?: "(not set)"
        return map
    }

    private fun getOrderInProgressTracking(orderStatus: OrderStatus): ORDER_IN_PROGRESS {
        // The match is exact and case-sensitive, so "dispatched", "DELIVERED" or any other state
        // falls to NOT_SET.
        return when (orderStatus.state) {
            "DISPATCHED" -> ORDER_IN_PROGRESS.DISPATCHED
            "ARRIVED" -> ORDER_IN_PROGRESS.ARRIVED
            "REJECTED" -> ORDER_IN_PROGRESS.REJECTED
            else -> ORDER_IN_PROGRESS.NOT_SET
        }
    }

    private fun getPaymentMethodTracking(orderStatus: OrderStatus): String {
        val isLocalPayment = orderStatus.paymentMethod?.isOnline.toNotNullable()
        // The branch follows the payment method's isOnline flag after toNotNullable. The payment
        // method id is appended after a dash in both branches.
        return if (isLocalPayment) {
            PAYMENT_METHOD.ONLINE.toString() + "-" + orderStatus.paymentMethod.id
        } else {
            PAYMENT_METHOD.DELIVERY.toString() + "-" + orderStatus.paymentMethod.id
        }
    }

    /**
     * Removes the previous chat events; call this method before sending any events.
     */
    fun clearEvents() {
        // Both chat events are looked up by name and removed, so each setup call starts with no
        // properties left from a previous chat.
        TrackingManager.getEvent(Events.CHAT_SENT.value).remove()
        TrackingManager.getEvent(Events.CHAT_OPENED.value).remove()
    }

    fun setupEventChatOpened(
        orderStatus: OrderStatus,
        promisedDeliveryTime: String,
        locationAreaAddress: Int?
    ) {
        val orderInProgressTracking = getOrderInProgressTracking(orderStatus)
        val paymentMethodTracking = getPaymentMethodTracking(orderStatus)
        // The common map is copied into a mutable HashMap before it is attached, and origin is
        // always ORDER_STATUS here.
        val properties: MutableMap<String, Any> = HashMap()

        properties.putAll(
            buildCommonChatProperties(
                orderStatus.shop?.id.toNotNullable(),
                ORIGIN_CHAT.ORDER_STATUS,
                orderInProgressTracking,
                paymentMethodTracking,
                orderStatus.totalAmount,
                orderStatus.from,
                promisedDeliveryTime,
                locationAreaAddress
            )
        )
        // Creates the CHAT_OPENED event under its Events name and attaches the assembled
        // properties.
        TrackingManager.createEvent(Events.CHAT_OPENED.value).addProperties(properties)
    }

    /**
     * Sets the same properties as setupEventChatOpened, but attaches them to CHAT_SENT instead.
     */
    fun setupEventChatSent(
        orderStatus: OrderStatus,
        promisedDeliveryTime: String,
        locationAreaAddress: Int?
    ) {
        val orderInProgressTracking = getOrderInProgressTracking(orderStatus)
        val paymentMethodTracking = getPaymentMethodTracking(orderStatus)
        val properties: MutableMap<String, Any> = HashMap()

        properties.putAll(
            buildCommonChatProperties(
                orderStatus.shop?.id?.toNotNullable(),
                ORIGIN_CHAT.ORDER_STATUS,
                orderInProgressTracking,
                paymentMethodTracking,
                orderStatus.totalAmount,
                orderStatus.from,
                promisedDeliveryTime = promisedDeliveryTime,
                locationAreaAddress
            )
        )
        TrackingManager.createEvent(Events.CHAT_SENT.value).addProperties(properties)
    }
}
