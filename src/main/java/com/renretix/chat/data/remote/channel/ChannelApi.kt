/*
 * Declares the Retrofit endpoint for an order's channel; orderId fills the {orderId} segment of
 * ServiceConstants.GET_CHANNEL.
 */
package com.renretix.chat.data.remote.channel

import com.renretix.chat.data.model.response.ChannelResponse
import com.renretix.chat.services.network.ServiceConstants
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface ChannelApi {
    @GET(ServiceConstants.GET_CHANNEL)
    fun getChannel(@Path("orderId") orderId: Long): Deferred<ChannelResponse>
}
