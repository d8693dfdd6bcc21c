/*
 * Turns a boolean typing state into a startTyping or endTyping call on the chat manager.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager

class TypingStateImpl(private val chatManager: ChatManager) : TypingState {

    override fun setState(typing: Boolean) {
        if (typing) chatManager.startTyping()
        else chatManager.endTyping()
    }
}
