/*
 * Wraps the chat manager's callback-based nickname update in a Deferred that is returned at once.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class UpdateUserImpl(private val chatManager: ChatManager) : UpdateUser {
    override fun updateNickName(userNickname: String): Deferred<Boolean> {
        val deferredValue = CompletableDeferred<Boolean>()
        // The Deferred takes the Boolean the callback reports. If the callback fires more than
        // once, only the first value is kept.
        chatManager.updateCurrentUserInfo(userNickname) { deferredValue.complete(it) }
        return deferredValue
    }
}
