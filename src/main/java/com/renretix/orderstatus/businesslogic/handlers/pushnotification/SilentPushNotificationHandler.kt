/*
 * Forwards silent pushes from SilentPushManager to the order status notification handler. Once
 * registerSilentPush has run, each non-null intent goes to handleIntent, and null intents are
 * ignored.
 */
package com.renretix.orderstatus.businesslogic.handlers.pushnotification

import android.content.Intent
import com.renretix.commons.orders.OrderStatusNotificationHandler
import com.renretix.notifications.businesslogic.push.SilentPush
import com.renretix.notifications.businesslogic.push.SilentPushManager

class SilentPushNotificationHandler(private val orderStatusNotificationHandler: OrderStatusNotificationHandler,
                                    private val silentPushManager: SilentPushManager) : SilentPush {

    override fun onReceiveSilentPush(intent: Intent?) {
        intent?.let {
            orderStatusNotificationHandler.handleIntent(intent)
        }
    }

    fun registerSilentPush() {
        silentPushManager.apply {
            // Removing this instance before adding it lets registerSilentPush be called repeatedly
            // without stacking duplicate callbacks.
            removeCallback(this@SilentPushNotificationHandler)
            addCallback(this@SilentPushNotificationHandler)
        }
    }
}
