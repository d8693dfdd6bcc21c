/*
 * Turns an incoming notification Intent into a refresh signal. handleIntent reads the link stored
 * under the "uri" extra, and if its last path segment is exactly "orderStatus" it notifies the
 * listener set through setPushNotificationListener. Only the latest listener is kept, and matching
 * intents are dropped until one is set.
 */
package com.renretix.orderstatus.businesslogic.handlers.pushnotification

import android.content.Intent
import android.net.Uri
import com.renretix.chat.kotlinextensions.toNotNullable
import com.renretix.commons.orders.OrderStatusNotificationHandler
import com.renretix.commons.orders.OrderStatusPushNotificationListener

class OrderStatusNotificationHandlerImpl : OrderStatusNotificationHandler {

    private var pushNotificationListener: OrderStatusPushNotificationListener? = null

    override fun setPushNotificationListener(orderStatusPushNotificationListener: OrderStatusPushNotificationListener) {
        this.pushNotificationListener = orderStatusPushNotificationListener
    }

    override fun handleIntent(intent: Intent) {
        val link = intent.getStringExtra(NOTIFACTION_DEEPLINK).toNotNullable()

        if (link.isNotEmpty()) {
            val uri = Uri.parse(link)

            if (uri != null && uri.lastPathSegment == ORDER_STATUS_PATH)
                pushNotificationListener?.updateContentByPushNotificationArrived()
        }
    }

    companion object {
        private const val NOTIFACTION_DEEPLINK = "uri"
        private const val ORDER_STATUS_PATH = "orderStatus"
    }
}
