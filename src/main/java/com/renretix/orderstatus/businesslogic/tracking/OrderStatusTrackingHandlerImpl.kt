/*
 * Builds and sends analytics events for the order status screen through TrackingManager. Each
 * public method starts an event by name, adds key/value properties and, in most cases, calls send.
 * Most properties come from a nullable OrderStatusResponse: getBaseProperties supplies the shop
 * and order ids, and the imported extension properties supply order date, progress, payment method
 * and time range. Safe calls mean that a null response or a missing nested field adds the key with
 * a null value rather than failing. The two setUp methods fill an event without sending it, and
 * sendViewMapCloseEvent later fetches "view_map_closed" by name with getEvent.
 */
package com.renretix.orderstatus.businesslogic.tracking

import com.renretix.models.models.filter.shops.VerticalType
import com.renretix.orderstatus.extensions.orderDate
import com.renretix.orderstatus.extensions.orderInProgress
import com.renretix.orderstatus.extensions.paymentMethodSelected
import com.renretix.orderstatus.extensions.rangeTime
import com.renretix.orderstatus.extensions.timeDiffOrderTimeMax
import com.renretix.orderstatus.services.dtos.Order
import com.renretix.orderstatus.services.dtos.OrderStatusResponse
import com.renretix.orderstatus.utils.enums.OrderStatusScreenType
import com.renretix.orderstatus.utils.helper.OrderStatusFlagState
import com.renretix.tracking.TrackingManager

class OrderStatusTrackingHandlerImpl : OrderStatusTrackingHandler {
    /**
     * Property keys and fixed values shared by every event. The business type goes out under
     * BUSINESS_TYPE for most events, but under SHOP_BUSINESS_TYPE for the call-partner event, so
     * renaming either key changes only the events that use it.
     */
    companion object {
        private const val NEW_VERTICALS = "new_verticals"
        private const val BUSINESS_TYPE = "businessType"
        private const val CART_VALUE = "cartValue"
        private const val DELIVERY_PROVIDER = "deliveryProvider"
        private const val ERROR_TYPE = "errorType"
        private const val ERROR_TYPE_CONNECTION = "connection"
        private const val ERROR_TYPE_SERVER = "server"
        private const val FEEDBACK_TYPE = "feedbackType"
        private const val NETWORK_ERROR = "NETWORK_ERROR"

        private const val ORDER_DATE = "orderDate"
        private const val ORDER_ID = "orderId"
        private const val ORDER_IN_PROGRESS = "orderInProgress"
        private const val ORDER_STATUS_ERROR = "errorMessage"
        private const val ORDER_STATUS_ORIGIN = "order_status"
        private const val ORIGIN = "origin"
        private const val PAYMENT_METHOD_SELECTED = "paymentMethodSelected"
        private const val PROMISED_DELIVERY_TIME = "promisedDeliveryTime"
        private const val RIDER = "rider"
        private const val SHOP_ID = "shopId"
        private const val SHOP_BUSINESS_TYPE = "shopListBusinessType"
        private const val SHOP_NAME = "shopName"
        private const val TIME_DIFF_ORDER_TIME_MAX = "timeDiffOrderTimeMax"
        private const val TIME_IN_MAP = "timeInMap"
        private const val TIME_IN_ORDER_STATUS = "timeInOrderStatus"
        private const val TIME_WITHOUT_CONNECTION = "timeWithoutConnection"
    }

    /**
     * Gives every response-based event the same two leading properties, shopId from vendor.id and
     * orderId from the response id. With a null response, or a response without a vendor, the keys
     * are still present with null values.
     */
    private fun getBaseProperties(orderStatusResponse: OrderStatusResponse?): Map<String, Long?> {
        val shopId = orderStatusResponse?.vendor?.id
        return mapOf(Pair(SHOP_ID, shopId), Pair(ORDER_ID, orderStatusResponse?.id))
    }

    /**
     * Returns "new_verticals" only when the business is not the RESTAURANT enum name and the
     * new-verticals review flag is on; otherwise it returns "rider". For example, business
     * "RESTAURANT" always gives "rider", whatever the flag. A null business is not equal to that
     * name, so the flag alone decides.
     */
    private fun getFeedbackType(order: Order) =
        if (order.business != VerticalType.RESTAURANT.name && OrderStatusFlagState.isNewVerticalsReview) {
            NEW_VERTICALS
        } else {
            RIDER
        }

    /**
     * Only the no-internet screen type maps to "connection". Every other OrderStatusScreenType,
     * including any added later, is reported as "server".
     */
    private fun getOrderStatusErrorType(orderStatusScreenType: OrderStatusScreenType) =
        if (orderStatusScreenType == OrderStatusScreenType.SCREEN_TYPE_NO_INTERNET_CONNECTION)
            ERROR_TYPE_CONNECTION else ERROR_TYPE_SERVER

    /**
     * The only event here that reports business under the shopListBusinessType key and also
     * carries the shop name together with the cart value.
     */
    override fun sendEventClickCall(orderStatusResponse: OrderStatusResponse?) {
        TrackingManager.createEvent("call_partner_clicked")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(SHOP_NAME, orderStatusResponse?.vendor?.name)
            .addProperty(PAYMENT_METHOD_SELECTED, orderStatusResponse?.paymentMethodSelected)
            .addProperty(ORDER_IN_PROGRESS, orderStatusResponse?.orderInProgress)
            .addProperty(CART_VALUE, orderStatusResponse?.payment?.amount)
            .addProperty(ORDER_DATE, orderStatusResponse?.orderDate)
            .addProperty(SHOP_BUSINESS_TYPE, orderStatusResponse?.business)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, orderStatusResponse?.timeDiffOrderTimeMax)
            .send()
    }

    /**
     * The event name and the ORDER_STATUS_ERROR key are both the string "errorMessage". The error
     * value is always NETWORK_ERROR, whatever origin the caller passes.
     */
    override fun sendEventError(origin: String) {
        TrackingManager.createEvent("errorMessage")
            .addProperty(ORIGIN, origin)
            .addProperty(ORDER_STATUS_ERROR, NETWORK_ERROR)
            .send()
    }

    /**
     * Sends only the base shop and order ids.
     */
    override fun sendEventReturnHome(orderStatusResponse: OrderStatusResponse?) {
        TrackingManager.createEvent("return_to_home_clicked")
            .addProperties(getBaseProperties(orderStatusResponse))
            .send()
    }

    /**
     * Origin is the fixed "order_status" value rather than a caller-supplied string.
     */
    override fun sendOnlineHelpClickedEvent(orderStatusResponse: OrderStatusResponse?) {
        TrackingManager.createEvent("online_help_clicked")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(ORIGIN, ORDER_STATUS_ORIGIN)
            .addProperty(PAYMENT_METHOD_SELECTED, orderStatusResponse?.paymentMethodSelected)
            .addProperty(ORDER_IN_PROGRESS, orderStatusResponse?.orderInProgress)
            .addProperty(CART_VALUE, orderStatusResponse?.payment?.amount)
            .addProperty(ORDER_DATE, orderStatusResponse?.orderDate)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, orderStatusResponse?.timeDiffOrderTimeMax)
            .send()
    }

    /**
     * The time in the view is forwarded as the given Int without any unit conversion, unlike the
     * retry event, which divides its elapsed time.
     */
    override fun sendOrderStatusCloseEvent(
        orderStatusResponse: OrderStatusResponse?,
        timeInOrderStatusView: Int,
    ) {
        TrackingManager.createEvent("order_status_closed")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(TIME_IN_ORDER_STATUS, timeInOrderStatusView)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
            .send()
    }

    /**
     * Carries the progress flag and business type so that collapse events can be grouped in the
     * same way as expand events.
     */
    override fun sendOrderStatusCollapsed(orderStatusResponse: OrderStatusResponse?) {
        TrackingManager.createEvent("order_status_collapsed")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(ORDER_IN_PROGRESS, orderStatusResponse?.orderInProgress)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
            .send()
    }

    /**
     * Carries the same property set as the loaded event except origin, including the promised
     * delivery time taken from rangeTime.
     */
    override fun sendOrderStatusExpanded(orderStatusResponse: OrderStatusResponse?) {
        TrackingManager.createEvent("order_status_expanded")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(SHOP_NAME, orderStatusResponse?.vendor?.name)
            .addProperty(ORDER_IN_PROGRESS, orderStatusResponse?.orderInProgress)
            .addProperty(PAYMENT_METHOD_SELECTED, orderStatusResponse?.paymentMethodSelected)
            .addProperty(CART_VALUE, orderStatusResponse?.payment?.amount)
            .addProperty(ORDER_DATE, orderStatusResponse?.orderDate)
            .addProperty(PROMISED_DELIVERY_TIME, orderStatusResponse?.rangeTime)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, orderStatusResponse?.timeDiffOrderTimeMax)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
            .send()
    }

    /**
     * Takes a non-null orderId instead of a response, so it can be reported when no response is
     * available. The error type is derived by getOrderStatusErrorType.
     */
    override fun sendOrderStatusFailed(
        orderId: Long,
        orderStatusScreenType: OrderStatusScreenType,
    ) {
        TrackingManager.createEvent("order_status_failed")
            .addProperty(ORDER_ID, orderId)
            .addProperty(ERROR_TYPE, getOrderStatusErrorType(orderStatusScreenType))
            .send()
    }

    /**
     * The fullest event: the base ids plus shop, progress, the caller's origin, payment, cart,
     * date, promised time, time difference and business.
     */
    override fun sendOrderStatusLoadedEvent(
        orderStatusResponse: OrderStatusResponse?,
        origin: String,
    ) {
        TrackingManager.createEvent("order_status_loaded")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(SHOP_NAME, orderStatusResponse?.vendor?.name)
            .addProperty(ORDER_IN_PROGRESS, orderStatusResponse?.orderInProgress)
            .addProperty(ORIGIN, origin)
            .addProperty(PAYMENT_METHOD_SELECTED, orderStatusResponse?.paymentMethodSelected)
            .addProperty(CART_VALUE, orderStatusResponse?.payment?.amount)
            .addProperty(ORDER_DATE, orderStatusResponse?.orderDate)
            .addProperty(PROMISED_DELIVERY_TIME, orderStatusResponse?.rangeTime)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, orderStatusResponse?.timeDiffOrderTimeMax)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
            .send()
    }

    /**
     * timeInMap is a String and is passed through unparsed.
     */
    override fun sendOrderStatusMapClosed(
        timeInMap: String,
        orderStatusResponse: OrderStatusResponse?,
    ) {
        TrackingManager.createEvent("os_map_closed")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(TIME_IN_MAP, timeInMap)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
            .send()
    }

    /**
     * Unlike the map-closed event, it adds progress, order date and time difference alongside the
     * caller's origin.
     */
    override fun sendOrderStatusMapLoaded(
        origin: String,
        orderStatusResponse: OrderStatusResponse?,
    ) {
        TrackingManager.createEvent("os_map_loaded")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(ORIGIN, origin)
            .addProperty(ORDER_IN_PROGRESS, orderStatusResponse?.orderInProgress)
            .addProperty(ORDER_DATE, orderStatusResponse?.orderDate)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, orderStatusResponse?.timeDiffOrderTimeMax)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
            .send()
    }

    /**
     * Reads from an Order rather than a response. order.type is reported as the delivery provider,
     * and the feedback type depends on the business and the review flag.
     */
    override fun sendOrderSurveyLoaded(order: Order) {
        TrackingManager.createEvent("survey_loaded")
            .addProperty(ORDER_ID, order.id)
            .addProperty(DELIVERY_PROVIDER, order.type)
            .addProperty(FEEDBACK_TYPE, getFeedbackType(order))
            .send()
    }

    /**
     * The error type is always "connection" here, with no mapping from the screen type.
     */
    override fun sendOsNoConnectionDisplayed(orderId: Long) {
        TrackingManager.createEvent("os_no_connection_displayed")
            .addProperty(ORDER_ID, orderId)
            .addProperty(ERROR_TYPE, ERROR_TYPE_CONNECTION)
            .send()
    }

    /**
     * elapsedTime / 60 is integer division and truncates, so 150 reports 2 and 59 reports 0.
     */
    override fun sendOsRetryClick(orderId: Long, elapsedTime: Int) {
        TrackingManager.createEvent("os_retry_clicked")
            .addProperty(ORDER_ID, orderId)
            .addProperty(ERROR_TYPE, ERROR_TYPE_CONNECTION)
            .addProperty(TIME_WITHOUT_CONNECTION, elapsedTime / 60)
            .send()
    }

    /**
     * Reports the same fixed connection error type as the no-connection event, under its own event
     * name.
     */
    override fun sendOsSearchConnectionDisplayed(orderId: Long) {
        TrackingManager.createEvent("os_search_connection_displayed")
            .addProperty(ORDER_ID, orderId)
            .addProperty(ERROR_TYPE, ERROR_TYPE_CONNECTION)
            .send()
    }

    /**
     * Uses getEvent rather than createEvent, under the name that setUpViewMapCloseEvent fills with
     * the base properties. Here only the map time is added before the event is sent.
     */
    override fun sendViewMapCloseEvent(timeInMap: String) {
        TrackingManager.getEvent("view_map_closed")
            .addProperty(TIME_IN_MAP, timeInMap)
            .send()
    }

    /**
     * Fills a "view_map_clicked" event with the same properties as the online-help event, but this
     * method does not call send.
     */
    override fun setUpViewMapClickedEvent(orderStatusResponse: OrderStatusResponse?) {
        TrackingManager.createEvent("view_map_clicked")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(ORIGIN, ORDER_STATUS_ORIGIN)
            .addProperty(PAYMENT_METHOD_SELECTED, orderStatusResponse?.paymentMethodSelected)
            .addProperty(ORDER_IN_PROGRESS, orderStatusResponse?.orderInProgress)
            .addProperty(CART_VALUE, orderStatusResponse?.payment?.amount)
            .addProperty(ORDER_DATE, orderStatusResponse?.orderDate)
            .addProperty(TIME_DIFF_ORDER_TIME_MAX, orderStatusResponse?.timeDiffOrderTimeMax)
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
    }

    /**
     * Creates "view_map_closed" with the base ids and business type but does not send it.
     * sendViewMapCloseEvent later fetches that name, adds the map time and sends.
     */
    override fun setUpViewMapCloseEvent(orderStatusResponse: OrderStatusResponse?) {
        TrackingManager.createEvent("view_map_closed")
            .addProperties(getBaseProperties(orderStatusResponse))
            .addProperty(BUSINESS_TYPE, orderStatusResponse?.business)
    }

}
