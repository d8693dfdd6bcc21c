/*
 * Holds the chat order and icon-visibility flags, and relays chat icon enabling to a single
 * registered widget listener.
 */
package com.renretix.chat.commons

internal class ChatProviderImpl : ChatProvider {
    override var orderId: Long = 0
    override var isMapEnable = false
    private var chatWidgetEventListener: ChatWidgetEventListener? = null
    override var isMapIconShown = false
    override var isQrPayIconShown = false

    /**
     * Silently dropped until a listener is set; each newly set listener replaces the previous one.
     */
    override fun enableChatIcon(isEnable: Boolean) {
        chatWidgetEventListener?.enableChatIcon(isEnable)
    }

    override fun setChatWidgetEventListener(chatWidgetEventListener: ChatWidgetEventListener) {
        this.chatWidgetEventListener = chatWidgetEventListener
    }
}
