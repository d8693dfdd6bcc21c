/*
 * Provides the channel service and the Retrofit API behind it, creating new instances on every
 * injection.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.data.remote.channel.ChannelApi
import com.renretix.chat.data.remote.channel.ChannelService
import com.renretix.chat.data.remote.channel.ChannelServiceImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

internal val serviceModule = module {

    factory<ChannelService> {
        ChannelServiceImpl(channelApi = get())
    }

    factory<ChannelApi> {
        // Requires a Retrofit registered under this exact qualifier, otherwise Koin throws when
        // resolving it.
        val retrofit: Retrofit = get(named("chat-retrofit"))
        retrofit.create(ChannelApi::class.java)
    }

}
