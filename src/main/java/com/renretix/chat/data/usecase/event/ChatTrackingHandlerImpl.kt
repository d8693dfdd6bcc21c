/*
 * Builds and sends one TrackingManager event per ChatTrackingHandler callback. Each method fetches
 * an event by its name from ChatTrackingHandler.Events, attaches properties read from the bundle
 * and ends the chain with send(false). Most events start from the shared order, rider and
 * business-type properties made by getBaseProperties. Failure events use the smaller order and
 * error-type set instead, and the map-click event carries no properties. Keys come from the
 * companion object, so events that share a property use the same name for it.
 */
package com.renretix.chat.data.usecase.event

import com.renretix.chat.data.model.domain.BundleEventChatClosed
import com.renretix.chat.data.model.domain.BundleEventChatFailed
import com.renretix.chat.data.model.domain.BundleEventChatLoaded
import com.renretix.chat.data.model.domain.BundleEventChatOpened
import com.renretix.chat.data.model.domain.BundleEventChatReceived
import com.renretix.chat.data.model.domain.BundleEventChatSent
import com.renretix.tracking.TrackingManager

class ChatTrackingHandlerImpl : ChatTrackingHandler {

    /**
     * orderId goes through Kotlin's nullable toString. For example, 42 becomes "42" and null
     * becomes the text "null", so the order id is never a null value. riderId and businessType are
     * passed through as they are and may be null.
     */
    private fun getBaseProperties(orderId: Long?, riderId: String?, businessType: String?) = mapOf(
        ORDER_ID to orderId.toString(),
        RIDER_ID to riderId,
        BUSINESS_TYPE to businessType
    )

    /**
     * Failure events carry only the order id, converted the same way as in getBaseProperties, and
     * the error type. They carry no rider or business type.
     */
    private fun getCommonFailedProperty(orderId: Long?, erorrType: String?) = mapOf(
        ORDER_ID to orderId.toString(),
        ERROR_TYPE to erorrType
    )

    /**
     * Closing adds how long the chat was open and the close timestamp to the base properties.
     */
    override fun chatClosed(bundleEventChatClosed: BundleEventChatClosed) {
        TrackingManager.getEvent(ChatTrackingHandler.Events.CHAT_CLOSED)
            .addProperties(
                getBaseProperties(
                    bundleEventChatClosed.orderId,
                    bundleEventChatClosed.riderId,
                    bundleEventChatClosed.businessType
                )
            )
            .addProperty(TIME_IN_CHAT, "${bundleEventChatClosed.timeInChatInSeconds}")
            .addProperty(CLOSED_TIMESTAMP, bundleEventChatClosed.timestamp)
            .send(false)
    }

    /**
     * Reads only orderId and errorType from the bundle.
     */
    override fun chatFailed(bundleEventChatFailed: BundleEventChatFailed) {
        TrackingManager.getEvent(ChatTrackingHandler.Events.CHAT_FAILED)
            .addProperties(getCommonFailedProperty(bundleEventChatFailed.orderId, bundleEventChatFailed.errorType))
            .send(false)
    }

    /**
     * Opening adds shop, origin and timing data to the base properties. The promised delivery time
     * and the time difference use the same keys as onRiderChatLoaded.
     */
    override fun chatOpened(bundleEventChatOpened: BundleEventChatOpened) {
        TrackingManager.getEvent(ChatTrackingHandler.Events.CHAT_OPENED)
            .addProperties(
                getBaseProperties(
                    bundleEventChatOpened.orderId,
                    bundleEventChatOpened.riderId,
                    bundleEventChatOpened.businessType
                )
            )
            .addProperty(SHOP_ID, bundleEventChatOpened.shopId)
            .addProperty(ORIGIN, bundleEventChatOpened.origin)
            .addProperty(CHAT_TIMESTAMP, bundleEventChatOpened.timestamp)
            .addProperty(PROMISED_DELIVERY_TIME, bundleEventChatOpened.promisedDeliveryTime)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, bundleEventChatOpened.timeDiffOrderTimeMax)
            .addProperty(LOCATION_AREA_ADDRESS, bundleEventChatOpened.locationAreaAddress)
            .send(false)
    }

    /**
     * A received message reports only the base properties, with nothing message-specific.
     */
    override fun chatReceived(bundleEventChatSent: BundleEventChatReceived) {
        TrackingManager.getEvent(ChatTrackingHandler.Events.CHAT_RECEIVED)
            .addProperties(
                getBaseProperties(
                    bundleEventChatSent.orderId,
                    bundleEventChatSent.riderId,
                    bundleEventChatSent.businessType
                )
            )
            .send(false)
    }

    /**
     * Sending adds shop, origin, the sender side, the message timestamp and the notification
     * state. The notification key is shared with onRiderChatLoaded.
     */
    override fun chatSent(bundleEventChatSent: BundleEventChatSent) {
        TrackingManager.getEvent(ChatTrackingHandler.Events.CHAT_SENT)
            .addProperties(
                getBaseProperties(
                    bundleEventChatSent.orderId,
                    bundleEventChatSent.riderId,
                    bundleEventChatSent.businessType
                )
            )
            .addProperty(SHOP_ID, bundleEventChatSent.shopId)
            .addProperty(ORIGIN, bundleEventChatSent.origin)
            .addProperty(SENT_FROM, bundleEventChatSent.sentFrom)
            .addProperty(MESSAGE_TIMESTAMP, bundleEventChatSent.timestamp)
            .addProperty(NOTIFICATION_ACTIVE, bundleEventChatSent.notificationActive)
            .send(false)
    }

    /**
     * Sends the map-click event with no properties at all.
     */
    override fun onOpenMap() {
        TrackingManager.getEvent(ChatTrackingHandler.Events.VIEW_MAP_CLICKED)
            .send(false)
    }

    /**
     * Loading adds the order's state and date and the delivery timing to the base properties, plus
     * the notification state.
     */
    override fun onRiderChatLoaded(bundleEventChatLoaded: BundleEventChatLoaded) {
        TrackingManager.getEvent(ChatTrackingHandler.Events.CHAT_LOADED)
            .addProperties(
                getBaseProperties(
                    bundleEventChatLoaded.orderId,
                    bundleEventChatLoaded.riderId,
                    bundleEventChatLoaded.businessType
                )
            )
            .addProperty(SHOP_ID, bundleEventChatLoaded.shopId)
            .addProperty(ORDER_IN_PROGRESS, bundleEventChatLoaded.orderInProgress)
            .addProperty(ORDER_DATE, bundleEventChatLoaded.orderDate)
            .addProperty(PROMISED_DELIVERY_TIME, bundleEventChatLoaded.promisedDeliveryTime)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, bundleEventChatLoaded.timeDiffOrderTimeMax)
            .addProperty(NOTIFICATION_ACTIVE, bundleEventChatLoaded.notificationActive)
            .send(false)
    }


    /**
     * These values are the property names in sent events, so editing one renames that property for
     * every event that uses it. The separate timestamp keys let each event type report its own
     * kind of time.
     */
    companion object {
        private const val ORDER_ID = "orderId"
        private const val SHOP_ID = "shopId"
        private const val RIDER_ID = "riderId"
        private const val ERROR_TYPE = "errorType"
        private const val ORIGIN = "origin"
        private const val CHAT_TIMESTAMP = "chatTimestamp"
        private const val TIME_IN_CHAT = "timeInChat"
        private const val CLOSED_TIMESTAMP = "closedTimestamp"
        private const val MESSAGE_TIMESTAMP = "messageTimestamp"
        private const val SENT_FROM = "sentFrom"
        private const val BUSINESS_TYPE = "businessType"
        private const val ORDER_IN_PROGRESS = "orderInProgress"
        private const val ORDER_DATE = "orderDate"
        private const val PROMISED_DELIVERY_TIME = "promisedDeliveryTime"
        private const val TIME_DIFF_ORDER_TIME_MAX = "timeDiffOrderTimeMax"
        /**
         * This key is written in snake_case while the others are camelCase. It must be kept
         * exactly as it is for receivers to match it.
         */
        private const val LOCATION_AREA_ADDRESS = "location_area_address"
        private const val NOTIFICATION_ACTIVE = "notificationsActive"
    }
}
