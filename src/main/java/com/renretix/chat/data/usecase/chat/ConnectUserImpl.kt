/*
 * Turns ChatManager's connect callback into a Deferred, which completes with whatever UserDomain
 * the callback delivers, or null, and stays pending until then.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager
import com.renretix.chat.data.model.domain.UserDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class ConnectUserImpl(private val chatManager: ChatManager) : ConnectUser {
    override fun connect(userId: String, token: String?): Deferred<UserDomain?> {
        val deferred = CompletableDeferred<UserDomain?>()
        chatManager.connectUser(userId, token) { deferred.complete(it) }
        return deferred
    }
}
