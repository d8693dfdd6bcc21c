/*
 * Builds property maps for in-app message analytics and sends them through TrackingManager as
 * either a received or a clicked event. Both methods fill the same standard keys, and the close
 * method also adds action. Message extras are then copied on top, so an extra whose key matches a
 * standard key overwrites that value.
 */
package com.renretix.notifications.appboy.message

import android.util.ArrayMap
import com.renretix.tracking.TrackingManager

class InAppMessageTrackingHandler {

    fun trackInAppMessageShown(
        messageOrigin: String,
        messageType: String,
        deepLink: String,
        buttonsText: String,
        extras: Map<String, String>?
    ) {
        // A fresh map is built on every call, so no properties carry over between events.
        val properties = ArrayMap<String, String>()
        properties[IN_APP_MESSAGE_ORIGIN] = messageOrigin
        properties[MESSAGE_TYPE] = messageType
        properties[DEEPLINK] = deepLink
        properties[BUTTONS_TEXT] = buttonsText
        extras?.also {
            properties.putAll(it)
        }

        TrackingManager.createEvent(IN_APP_MESSAGE_RECEIVED)
            .addProperties(properties)
            .send()
    }

    fun trackInAppMessageClosed(
        messageOrigin: String,
        messageType: String,
        deepLink: String,
        action: String,
        buttonsText: String,
        extras: Map<String, String>?
    ) {
        val properties = ArrayMap<String, String>()
        properties[IN_APP_MESSAGE_ORIGIN] = messageOrigin
        properties[MESSAGE_TYPE] = messageType
        properties[DEEPLINK] = deepLink
        properties[ACTION] = action
        properties[BUTTONS_TEXT] = buttonsText
        extras?.also {
            properties.putAll(it)
        }

        // Closes by button and by cross both go out under this clicked event name; only the action
        // property tells them apart.
        TrackingManager.createEvent(IN_APP_MESSAGE_CLICKED)
            .addProperties(properties)
            .send()
    }

    companion object {
        const val IN_APP_MESSAGE_ORIGIN = "inAppMessageOrigin"
        const val MESSAGE_TYPE = "messageType"
        const val DEEPLINK = "deeplink"
        const val ACTION = "action"
        const val BUTTONS_TEXT = "buttonsText"
        private const val IN_APP_MESSAGE_RECEIVED = "inapp_message.received"
        private const val IN_APP_MESSAGE_CLICKED = "inapp_message.clicked"
    }
}
