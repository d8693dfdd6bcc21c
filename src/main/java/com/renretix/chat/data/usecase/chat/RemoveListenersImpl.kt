/*
 * Removes the chat manager's registered listeners in a single delegated call.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager

internal class RemoveListenersImpl(private val chatManager: ChatManager) : RemoveListeners {

    override fun remove() {
        chatManager.removeListeners()
    }
}
