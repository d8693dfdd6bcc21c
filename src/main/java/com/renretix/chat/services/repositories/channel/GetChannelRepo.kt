/*
 * Gets an order's channel, with or without a connection configuration; although the calls are
 * suspend, they return a Deferred that callers still await.
 */
package com.renretix.chat.services.repositories.channel

import com.renretix.chat.data.model.response.ChannelResponse
import kotlinx.coroutines.Deferred

interface GetChannelRepo {
    suspend fun getChannel(orderId: Long): Deferred<ChannelResponse?>
    suspend fun getChannel(orderId: Long, connectionConfiguration: GetChannelRepoImpl.ConnectionConfiguration): Deferred<ChannelResponse?>
}
