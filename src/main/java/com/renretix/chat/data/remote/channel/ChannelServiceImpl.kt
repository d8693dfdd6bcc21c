/*
 * Awaits the Retrofit call inside asyncIO and turns any Exception thrown while waiting into a null
 * result, so callers only check for null.
 */
package com.renretix.chat.data.remote.channel

import com.renretix.chat.data.model.response.ChannelResponse
import com.renretix.chat.kotlinextensions.asyncIO
import kotlinx.coroutines.Deferred

internal class ChannelServiceImpl(private val channelApi: ChannelApi) : ChannelService {
    override fun getChannel(orderId: Long): Deferred<ChannelResponse?> = asyncIO {
        try {
            channelApi.getChannel(orderId).await()
        } catch (e: Exception) {
            null
        }
    }
}
