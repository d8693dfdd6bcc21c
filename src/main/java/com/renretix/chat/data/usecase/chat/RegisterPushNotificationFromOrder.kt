/*
 * Registers chat push notifications for the order with this id.
 */
package com.renretix.chat.data.usecase.chat

interface RegisterPushNotificationFromOrder {
    fun register(orderId: Long)
}
