package com.renretix.chat.data.remote.channel

import com.renretix.chat.data.model.response.ChannelResponse
import kotlinx.coroutines.Deferred

interface ChannelService {
    /** Completes with null when the channel can't be fetched. */
    fun getChannel(orderId: Long): Deferred<ChannelResponse?>
}
