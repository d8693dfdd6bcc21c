/*
 * Fetches an order's chat channel by calling the channel service up to a set number of times with
 * a pause between calls. It returns an already completed Deferred that holds the first non-null
 * response, or null once every attempt is used up. The single-argument overload uses two attempts
 * three seconds apart.
 */
package com.renretix.chat.services.repositories.channel

import com.renretix.chat.data.model.response.ChannelResponse
import com.renretix.chat.data.remote.channel.ChannelService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

class GetChannelRepoImpl(private val channelService: ChannelService) : GetChannelRepo {

    override suspend fun getChannel(orderId: Long): Deferred<ChannelResponse?> {
       return getChannel(orderId, ConnectionConfiguration(2, 3000L))
    }

    /**
     * Primero intentamos llamar 2 veces en 3 segundos la api, si no tenemos respuesta devolvemos null
     *
     *  @param orderId id del order de hurrier
     */
    override suspend fun getChannel(orderId: Long, connectionConfiguration: ConnectionConfiguration): Deferred<ChannelResponse?> {
        // The loop decrements the copy, so the caller's configuration object is left unchanged.
        val internConfiguration = connectionConfiguration.copy()
        val deferred = CompletableDeferred<ChannelResponse?>()
        // This is a post-decrement, so with 2 the checks see 2 and then 1. A null on the first
        // call leaves 1 and waits, and a null on the second leaves 0 and completes with null. With
        // a count of zero or less the body never runs and the Deferred is left uncompleted.
        while (internConfiguration.intentNumbers-- > 0) {
            // If the service call fails, await rethrows its exception out of getChannel instead of
            // counting it as an attempt.
            val channelDeferred : ChannelResponse? = channelService.getChannel(orderId).await()

            if (channelDeferred != null) {
                deferred.complete(channelDeferred)
                internConfiguration.intentNumbers = 2
                break
            } else if (internConfiguration.intentNumbers == 0) {
                deferred.complete(null)
                internConfiguration.intentNumbers = 2
                break
            }
            delay(internConfiguration.delayBetweenIntent)
        }
        return deferred
    }

    data class ConnectionConfiguration(
        var intentNumbers : Int,
        var delayBetweenIntent : Long )
}
