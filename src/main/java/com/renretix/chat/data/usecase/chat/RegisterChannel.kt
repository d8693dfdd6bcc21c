/*
 * Registers to a channel by url and reports success and whether the channel is frozen.
 */
package com.renretix.chat.data.usecase.chat

import kotlinx.coroutines.Deferred

interface RegisterChannel {
    fun register(channelUrl: String): Deferred<RegisterChannelResult>

    data class RegisterChannelResult(val registerSuccessful: Boolean, val isFrozen: Boolean)
}
