package com.renretix.commons.orders

import android.content.Intent

/**
 * Hands order status push notifications on to the one registered listener.
 */
interface OrderStatusNotificationHandler {
    fun setPushNotificationListener(listener: OrderStatusPushNotificationListener)

    fun handleIntent(intent: Intent)
}
