/*
 * Suspends on a CompletableDeferred until ChannelManager's callback fires, maps a null count to
 * NO_COUNT (-1), then both posts the count and returns it.
 */
package com.renretix.chat.data.usecase.chat

import androidx.lifecycle.MutableLiveData
import com.renretix.chat.data.manager.channel.ChannelManager
import kotlinx.coroutines.CompletableDeferred

internal class GetUnreadMessagesCountImpl(private val channelManager: ChannelManager) : GetUnreadMessagesCount {
    override val resourceMessages: MutableLiveData<Int> = MutableLiveData()

    override suspend fun getUnreadMessageCount(channelUrl: String): Int {
        val deferred = CompletableDeferred<Int?>()
        channelManager.getUnreadMessageCount(channelUrl) { deferred.complete(it) }
        val count = deferred.await() ?: NO_COUNT
        // It uses postValue because this may resume off the main thread.
        resourceMessages.postValue(count)
        return count
    }

    companion object {
        private const val NO_COUNT = -1
    }
}
