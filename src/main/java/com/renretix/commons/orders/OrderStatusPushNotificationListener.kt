package com.renretix.commons.orders

/**
 * Listener to be notified when an order status push notification arrives.
 */
interface OrderStatusPushNotificationListener {
    /**
     * Updates the content according to a push notification arrived. Does nothing by default.
     */
    fun updateContentByPushNotificationArrived() {
    }
}
