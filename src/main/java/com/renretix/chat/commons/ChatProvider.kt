package com.renretix.chat.commons

/** Shares the order of the open status screen with the chat widget. */
interface ChatProvider {
    var orderId: Long
    var isMapEnable: Boolean
    var isMapIconShown: Boolean
    var isQrPayIconShown: Boolean

    fun enableChatIcon(isEnable: Boolean)
    fun setChatWidgetEventListener(chatWidgetEventListener: ChatWidgetEventListener)
}
