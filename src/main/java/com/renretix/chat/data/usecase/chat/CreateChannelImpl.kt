/*
 * Bridges ChannelManager.createChannel to a Deferred that completes with the callback's url, or
 * null, and stays pending until the callback fires.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.manager.channel.ChannelManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class CreateChannelImpl(private val channelManager: ChannelManager) : CreateChannel {
    override fun create(userIds: List<String>): Deferred<String?> {
        val deferred = CompletableDeferred<String?>()
        channelManager.createChannel(userIds) { deferred.complete(it) }
        return deferred
    }
}
