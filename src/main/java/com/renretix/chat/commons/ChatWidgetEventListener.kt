/*
 * Lets the chat widget be told to enable or disable its icon.
 */
package com.renretix.chat.commons

interface ChatWidgetEventListener {
    fun enableChatIcon(isEnable: Boolean)
}
