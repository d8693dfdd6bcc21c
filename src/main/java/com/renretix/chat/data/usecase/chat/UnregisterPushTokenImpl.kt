/*
 * Forwards the token unchanged to the chat manager's unregisterFromPushes.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager

class UnregisterPushTokenImpl(private val chatManager: ChatManager) : UnregisterPushToken {
    override fun unregister(token: String) {
        chatManager.unregisterFromPushes(token)
    }
}
