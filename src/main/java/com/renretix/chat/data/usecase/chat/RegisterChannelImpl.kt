/*
 * Adapts the chat manager's callback-based group channel registration into a Deferred that
 * completes with the success and frozen flags.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.chat.ChatManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class RegisterChannelImpl(private val chatManager: ChatManager) : RegisterChannel {

    override fun register(channelUrl: String): Deferred<RegisterChannel.RegisterChannelResult> {
        val deferred = CompletableDeferred<RegisterChannel.RegisterChannelResult>()
        chatManager.registerToGroupChannel(channelUrl) { successful, frozen ->
            deferred.complete(RegisterChannel.RegisterChannelResult(successful, frozen))
        }
        // Returned before the callback fires; awaiting it suspends until the callback runs.
        return deferred
    }
}
