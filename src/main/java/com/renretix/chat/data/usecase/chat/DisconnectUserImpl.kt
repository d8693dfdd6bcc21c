/*
 * Wraps ChatManager.disconnectUser so that its Boolean callback completes a Deferred, and the
 * caller awaits the same value the callback delivers.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class DisconnectUserImpl(private val chatManager: ChatManager) : DisconnectUser {
    override fun discconect(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        chatManager.disconnectUser { deferred.complete(it) }
        return deferred
    }
}
