/*
 * Declares one tracking callback per chat event, most of them taking a bundle of event data, and
 * holds the event-name strings that ChatTrackingHandlerImpl passes to TrackingManager.getEvent.
 * Callers report what happened, and the implementation decides which properties each event
 * carries.
 */
package com.renretix.chat.data.usecase.event

import com.renretix.chat.data.model.domain.BundleEventChatClosed
import com.renretix.chat.data.model.domain.BundleEventChatFailed
import com.renretix.chat.data.model.domain.BundleEventChatLoaded
import com.renretix.chat.data.model.domain.BundleEventChatOpened
import com.renretix.chat.data.model.domain.BundleEventChatReceived
import com.renretix.chat.data.model.domain.BundleEventChatSent

interface ChatTrackingHandler {

    /**
     * These strings are the event names as sent, so changing one changes what the tracking backend
     * receives.
     */
    object Events {
        const val CHAT_CLOSED = "rider_chat_closed"
        const val CHAT_FAILED = "rider_chat_failed"
        const val CHAT_OPENED = "rider_chat_opened"
        const val CHAT_RECEIVED = "rider_chat_received"
        const val CHAT_SENT = "rider_chat_sent"
        const val CHAT_LOADED = "rider_chat_loaded"
        /**
         * This is the only name without the rider_chat_ prefix, and onOpenMap sends it.
         */
        const val VIEW_MAP_CLICKED = "view_map_clicked"
    }

    fun chatClosed(bundleEventChatClosed: BundleEventChatClosed)
    fun chatFailed(bundleEventChatFailed: BundleEventChatFailed)
    fun chatOpened(bundleEventChatOpened: BundleEventChatOpened)
    fun chatReceived(bundleEventChatSent: BundleEventChatReceived)
    fun chatSent(bundleEventChatSent: BundleEventChatSent)
    /**
     * Takes no data, so the event it triggers carries no properties.
     */
    fun onOpenMap()
    fun onRiderChatLoaded(bundleEventChatLoaded: BundleEventChatLoaded)
}
